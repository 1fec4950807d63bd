/*
 * Partial GridProvider that reports every item's value as 0, every item as enabled and no item as
 * selectable. Subclasses supply count, descriptions, bounds and actions.
 */
package unnamed;

public abstract class DefaultGridProvider implements GridProvider {
    @Override
    public final int getValue(int index) {
        return 0;
    }

    @Override
    public final boolean isEnabled(int index) {
        return true;
    }

    @Override
    public final boolean isSelectable(int index) {
        return false;
    }
}
