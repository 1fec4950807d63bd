// Stands in for the appcompat SubMenuBuilder under a rewritten name: the submenu of one item.
package unnamed;

import android.content.Context;
import android.support.v7.view.menu.MenuItemImpl;

public final class SubmenuModel extends MenuBuilder {
    public final MenuItemImpl menuItem;

    public SubmenuModel(Context context, MenuItemImpl menuItem) {
        super(context);
        this.menuItem = menuItem;
    }
}
