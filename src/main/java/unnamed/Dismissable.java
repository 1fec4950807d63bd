/*
 * Contract through which a panel reports whether it may be dismissed right now.
 */
package unnamed;

public interface Dismissable {
    boolean canDismiss();
}
