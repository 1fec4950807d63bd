package unnamed;

import android.view.MenuItem;

/** Told when an item of a toolbar menu is selected. */
public interface MenuItemSelectCallback {
    void onItemSelected(MenuItem item);
}
