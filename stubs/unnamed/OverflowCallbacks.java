// Stands in for the appcompat ActionMenuView.ActionMenuChildView under a rewritten name.
package unnamed;

public interface OverflowCallbacks {
    boolean needsDividerBefore();

    boolean needsDividerAfter();
}
