/*
 * Callbacks for an overlay being shown, hidden, reset or dismissed.
 */
package unnamed;

public interface OverlayCallbacks {
    void onShow();

    void onHide();

    void onReset();

    void onDismiss();
}
