/*
 * Menu item listener whose kind picks the action. Kinds 0 and 1 forward to an item handler and
 * return its result. Other kinds dismiss a dialog and return false, leaving the click unconsumed.
 */
package unnamed;

import android.app.Dialog;
import android.view.MenuItem;

public final class DispatchingMenuClickListener implements MenuItem.OnMenuItemClickListener {
  private final int kind;
  public final Object target;
  public DispatchingMenuClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    switch (kind) {
      case 0:
        return ((CardActionMenu)target).onItemSelected(item);
      case 1:
        return ((MenuCallback)target).onItemSelected(item);
      case 2:
        ((DismissableDialog)target).dismiss();
        return false;

      default:
        ((Dialog)target).dismiss();
        return false;
    }
  }
}
