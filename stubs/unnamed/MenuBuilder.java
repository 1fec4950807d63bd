// Stands in for the appcompat MenuBuilder under a rewritten name (the menu model of popups and
// action menus); it is the real support MenuBuilder.
package unnamed;

import android.content.Context;

public class MenuBuilder extends android.support.v7.view.menu.MenuBuilder {
    public MenuBuilder(Context context) {
        super(context);
    }
}
