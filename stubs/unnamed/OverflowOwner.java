// Stands in for the appcompat ActionMenuPresenter under a rewritten name: the owner of an action
// menu's overflow button and of its overflow and submenu popups.
package unnamed;

import android.view.View;

public final class OverflowOwner {
    public MenuBuilder menu;
    public View menuView;
    public OverflowButton overflowButton;
    public OverflowMenuPopup overflowMenuPopup;
    public SubmenuPopup submenuPopup;
    public Runnable pendingOpen;
    public boolean showIcons;

    /** Shows the overflow popup; false when there is none or it is already showing. */
    public boolean showOverflowMenu() {
        if (overflowMenuPopup == null || pendingOpen != null) {
            return false;
        }
        overflowMenuPopup.show();
        return true;
    }

    /** Closes the overflow popup; false when none was open. */
    public boolean hideOverflowMenu() {
        if (pendingOpen != null && menuView != null) {
            menuView.removeCallbacks(pendingOpen);
            pendingOpen = null;
            return true;
        }
        if (overflowMenuPopup == null) {
            return false;
        }
        overflowMenuPopup.dismiss();
        return true;
    }
}
