/*
 * Abstract fragment base that is both a panel visibility listener and dismissable, and declares no
 * members of its own.
 */
package unnamed;

public abstract class PanelBase extends BaseFragment2 implements PanelListener, Dismissable {
}
