/*
 * Exposes each item of a GridProvider as an accessibility virtual view on the host View. Hit
 * testing, bounds and descriptions come from the provider. Click and scroll actions go first to
 * the ParameterGridController, whose click handling can switch the view into its cell-grid mode.
 * Any other action falls back to the provider.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.SeekBar;

import java.util.List;

final class GridAccessHelper extends CropCallback {
  private final View view;
  private final Rect tempBounds;
  private final GridProvider provider;
  private final ParameterGridController controller;
  private final RectF tempRectF;

  public GridAccessHelper(View view, GridProvider provider, ParameterGridController controller) {
    super(view);
    this.tempBounds = new Rect();
    this.tempRectF = new RectF();

    this.view = view;
    this.provider = provider;
    this.controller = controller;
  }

  @Override
  public final int getVirtualViewAt(float x, float y) {
    GridProvider provider = this.provider;

    if (provider != null) {
      // Items are tested in index order, so the lowest index wins where bounds overlap, and -1
      // means no item.
      for (int i = 0; i < provider.getCount(); i++) {
        this.provider.getBounds(i, this.tempRectF);

        if (this.tempRectF.contains(x, y)) {
          return i;
        }
      }
    }

    return -1;
  }

  @Override
  protected final void getVisibleVirtualViews(List ids) {
    int count = this.provider.getCount();
    for (int i = 0; i < count; i++) {
      ids.add(Integer.valueOf(i));
    }
  }

  @Override
  protected final void onPopulateEventForVirtualView(int id, AccessibilityEvent event) {
    GridProvider provider = this.provider;
    if (provider == null) {
      return;
    }
    event.setContentDescription(provider.getDescription(id));
    // Selectable items are announced as a SeekBar with 100 steps, positioned at the provider's
    // value.
    if (this.provider.isSelectable(id)) {
      event.setClassName(SeekBar.class.getName());
      event.setItemCount(100);
      event.setCurrentItemIndex(this.provider.getValue(id));
    }
  }

  @Override
  protected final void onPopulateNodeForVirtualView(int id, xe node) {
    // Negative ids get an empty description and the shared AccessibilityAnnouncer.tempRect bounds,
    // without asking the provider.
    if (id < 0 || this.provider == null) {
      node.n(AccessibilityAnnouncer.tempRect);
      node.r("");
      return;
    }
    this.provider.getBounds(id, this.tempRectF);
    this.tempRectF.round(this.tempBounds);
    node.r(this.provider.getDescription(id));
    node.n(this.tempBounds);
    this.provider.populateNode(id, node);
    // Only enabled items offer a click, labelled from a string resource.
    if (this.provider.isEnabled(id)) {
      node.j(new MenuEntry(MenuEntry.CLICK.getId(),
          this.view.getResources().getString(2131886083)));
    }
    if (this.provider.isSelectable(id)) {
      node.i(4096);
      node.i(8192);
      node.p(SeekBar.class.getName());
    }
  }

  @Override
  public final boolean onPerformActionForVirtualView(int id, int action) {
    if (this.controller != null) {
      if (action == MenuEntry.CLICK.getId()) {
        return this.controller.enterGridMode(id);
      }
      // Scroll forward and backward step the item by +5 and -5. notifyAction forwards only for
      // selectable items, yet the action is reported as handled either way.
      if (action == MenuEntry.SCROLL_FORWARD.getId()) {
        this.controller.notifyAction(id, 5);
        return true;
      }
      if (action == MenuEntry.SCROLL_BACKWARD.getId()) {
        this.controller.notifyAction(id, -5);
        return true;
      }
    }
    GridProvider provider = this.provider;
    return provider != null && provider.performAction(id, action);
  }
}
