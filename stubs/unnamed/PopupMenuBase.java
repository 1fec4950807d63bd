// Stands in for the appcompat PopupMenu under a rewritten name: a menu shown in a popup anchored to
// a view; a chosen item goes to onItemSelected, which hands it to itemSelectListener.
package unnamed;

import android.content.Context;
import android.support.v7.view.SupportMenuInflater;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public class PopupMenuBase {
    public final MenuBuilder menu;
    public final BasePopup popupHelper;
    public MenuItemSelectListener itemSelectListener;
    private final Context context;

    public PopupMenuBase(Context context, View anchor) {
        this(context, anchor, Gravity.NO_GRAVITY);
    }

    public PopupMenuBase(Context context, View anchor, int gravity) {
        this.context = context;
        menu = new MenuBuilder(context);
        menu.setCallback(new android.support.v7.view.menu.MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(android.support.v7.view.menu.MenuBuilder m, MenuItem item) {
                return onItemSelected(item);
            }

            @Override
            public void onMenuModeChange(android.support.v7.view.menu.MenuBuilder m) {
            }
        });
        popupHelper = new BasePopup(context, menu, anchor, false);
        popupHelper.dropDownGravity = gravity;
    }

    public MenuInflater getMenuInflater() {
        return new SupportMenuInflater(context);
    }

    public void show() {
        popupHelper.show();
    }

    public boolean onItemSelected(MenuItem item) {
        return itemSelectListener != null && itemSelectListener.onItemSelected(item);
    }
}
