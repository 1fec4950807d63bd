/*
 * Turns a touch that starts on the overflow button into a drag-through gesture on its popup:
 * starting the gesture opens the overflow menu, the popup for forwarded events comes from the
 * owner's submenu popup, and stopping hides the menu unless an open is still pending on the owner.
 */
package unnamed;

import android.view.View;

final class ForwardingTouchListener extends BaseForwardingListener {
    final OverflowButton button;

    public ForwardingTouchListener(OverflowButton button, View view) {
        super(view);
        this.button = button;
    }

    @Override
    public final PopupController getPopup() {
        OverflowOwner overflowOwner = button.owner;
        // With no submenu popup there is nothing to forward touches to, so null is returned.
        if (overflowOwner.submenuPopup == null) {
            return null;
        }
        return overflowOwner.submenuPopup.getPopup();
    }

    @Override
    public final boolean onForwardingStarted() {
        OverflowOwner overflowOwner = button.owner;
        overflowOwner.showOverflowMenu();
        return true;
    }

    @Override
    public final boolean onForwardingStopped() {
        OverflowOwner overflowOwner = button.owner;
        // While an open is pending the menu is left alone and false is returned, keeping that open
        // from being cancelled.
        if (overflowOwner.pendingOpen != null) {
            return false;
        }
        overflowOwner.hideOverflowMenu();
        return true;
    }
}
