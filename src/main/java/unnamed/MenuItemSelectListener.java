package unnamed;

import android.view.MenuItem;

/** Handles a selected menu item; returns true when it did. */
public interface MenuItemSelectListener {
    boolean onItemSelected(MenuItem item);
}
