/*
 * Click listener whose kind picks one of four actions on target. It can retry showing a card
 * detail, emit a retry event, dispatch a menu item, or cancel a popup dialog on an outside tap.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.MenuItem;
import android.view.View;

import com.google.android.libraries.snapseed.insights.carddetailview.CardDetailFragment;
import com.google.android.libraries.snapseed.widget.menu.MenuView;

public final class DispatchingClickListener implements View.OnClickListener {
  public final Object target;
  private final int kind;
  public DispatchingClickListener(CardDetailFragment target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public DispatchingClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        // Shows the card again with its stored arguments, then switches from the error view back
        // to the detail and header views.
        CardDetailFragment f = (CardDetailFragment)target;
        f.showCard(f.card, f.cardArgs);
        f.detailView.setVisibility(View.VISIBLE);
        f.headerView.setVisibility(View.VISIBLE);
        f.errorView.setVisibility(View.INVISIBLE);
        return;
      case 1:
        CardDetailFragment f2 = (CardDetailFragment)target;
        f2.events.onNext(0);
        f2.errorView.setVisibility(View.INVISIBLE);
        return;
      case 2:
        // The clicked view's tag must hold its MenuItem. The fallback listener runs only when the
        // primary one is missing or returns false.
        MenuItem item = (MenuItem)view.getTag();
        MenuView menuView = (MenuView)target;
        if (menuView.primaryClickListener == null || !menuView.primaryClickListener.onMenuItemClick(item)) {
          if (menuView.fallbackClickListener == null) {
            return;
          }
          menuView.fallbackClickListener.onMenuItemClick(item);
        }
        return;

      default:
        // Cancels the dialog if it is cancelable and set to close on outside touches.
        CardPopupDialog dialog = (CardPopupDialog)target;
        if (dialog.cancelable && dialog.isShowing()) {
          CardPopupDialog dialog2 = (CardPopupDialog)target;
          if (!dialog2.cancelOnTouchOutsideSet) {
            // The theme value is read once, defaulting to true, and cached through
            // cancelOnTouchOutsideSet; the TypedArray is recycled right after.
            TypedArray a2 = dialog2.getContext().obtainStyledAttributes(new int[] {
                    android.R.attr.windowCloseOnTouchOutside });
            dialog2.cancelOnTouchOutside = a2.getBoolean(0, true);
            a2.recycle();
            dialog2.cancelOnTouchOutsideSet = true;
          }
          if (dialog2.cancelOnTouchOutside) {
            ((CardPopupDialog)target).cancel();
          }
        }
    }
  }
}
