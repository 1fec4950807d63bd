// Stands in for the appcompat MenuPopupHelper under a rewritten name: shows a menu in a popup
// anchored to a view, through the real support MenuPopupHelper.
package unnamed;

import android.content.Context;
import android.support.v7.view.menu.ShowableListMenu;
import android.support.v7.view.menu.MenuPopupHelper;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

public class BasePopup {
    public int dropDownGravity = Gravity.START;
    public View anchorView;
    private final MenuPopupHelper helper;

    public BasePopup(Context context, MenuBuilder menu, View anchor, boolean overflowOnly) {
        anchorView = anchor;
        helper = new MenuPopupHelper(context, menu, anchor, overflowOnly,
                android.support.v7.appcompat.R.attr.popupMenuStyle);
        helper.setOnDismissListener(this::onDismiss);
    }

    public final void setShowIcons(boolean show) {
        helper.setForceShowIcon(show);
    }

    public final void show() {
        helper.setAnchorView(anchorView);
        helper.setGravity(dropDownGravity);
        helper.show();
    }

    public final void dismiss() {
        helper.dismiss();
    }

    /** Called once the popup has closed. */
    protected void onDismiss() {
    }

    /** The shown popup list. */
    public final PopupController getPopup() {
        ShowableListMenu popup = helper.getPopup();
        return new PopupController() {
            @Override
            public void show() {
                popup.show();
            }

            @Override
            public void dismiss() {
                popup.dismiss();
            }

            @Override
            public boolean isShowing() {
                return popup.isShowing();
            }

            @Override
            public ListView getListView() {
                return popup.getListView();
            }
        };
    }
}
