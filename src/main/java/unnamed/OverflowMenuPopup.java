/*
 * Popup for a submenu shown in the overflow area, anchored to the overflow button or the menu view
 * when its item is not an action button, and clearing the owner's reference to it when dismissed.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class OverflowMenuPopup extends BasePopup {
    final OverflowOwner owner;

    public OverflowMenuPopup(OverflowOwner owner, Context context,
                             SubmenuModel submenu, View view) {
        super(context, submenu, view, false);
        this.owner = owner;
        if (!submenu.menuItem.isActionButton()) {
            View view2 = owner.overflowButton;
            // Without an overflow button the popup anchors to the menu view instead.
            View temp = view2 == null ? (View) owner.menuView : view2;
            anchorView = temp;
        }
        setShowIcons(owner.showIcons);
    }

    @Override
    protected final void onDismiss() {
        OverflowOwner overflowOwner = owner;
        // The owner's reference is cleared before the base dismiss runs.
        overflowOwner.overflowMenuPopup = null;
        super.onDismiss();
    }

}
