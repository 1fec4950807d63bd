/*
 * Popup for the owner's menu, aligned to the end edge and following the owner's icon setting; on
 * dismissal it closes the owner's menu when there is one and clears the owner's reference to this
 * popup.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public final class SubmenuPopup extends BasePopup {
    final OverflowOwner owner;

    public SubmenuPopup(OverflowOwner overflowOwner, Context context,
                        MenuBuilder menu, View view) {
        super(context, menu, view, true);
        owner = overflowOwner;
        dropDownGravity = Gravity.END;

        setShowIcons(owner.showIcons);
    }

    @Override
    protected final void onDismiss() {
        MenuBuilder menuBuilder = owner.menu;
        if (menuBuilder != null) {
            // Closing the menu on dismiss keeps it from staying open after its popup is gone.
            menuBuilder.close();
        }
        owner.submenuPopup = null;
        super.onDismiss();
    }

}
