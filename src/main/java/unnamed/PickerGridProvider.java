/*
 * Presents the white balance picker's handle as a single accessibility item. The item exists only
 * while the picker is active, and its description gives the pick position in percent. Its bounds
 * are a box around the handle, mapped from normalized coordinates onto the image bounds.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

final class PickerGridProvider extends DefaultGridProvider {
  final WhiteBalancePickerFilter picker;

  public PickerGridProvider(WhiteBalancePickerFilter picker) {
    super();
    this.picker = picker;
  }

  @Override
  public final int getCount() {
    return picker.pickerActive ? 1 : 0;
  }

  @Override
  public final CharSequence getDescription(int index) {
    // Example: pickX 0.375 reads as 38, since Math.round(37.5) rounds up.
    return picker.context.getString(
        2131886380, new Object[] {
      Integer.valueOf(Math.round(picker.pickX * 100.0F)),
      Integer.valueOf(Math.round(picker.pickY * 100.0F))
    });
  }

  @Override
  public final void populateNode(int index, xe node) {
  }

  @Override
  public final void getBounds(int index, RectF bounds) {
    RectF imageBounds = picker.parameterOverlay.getImageBounds();

    // The handle half-size is read from a dimension once and cached on the picker.
    if (picker.handleSize == null) {
      float radius = picker.getResources().getDimensionPixelSize(2131165373);
      picker.handleSize = new PointF(radius, radius);
    }

    // Example: image left 100, width 800 and pickX 0.5 give centerX 500.
    float centerX = imageBounds.left + picker.pickX * imageBounds.width();
    float centerY = imageBounds.top + picker.pickY * imageBounds.height();
    bounds.set(centerX - picker.handleSize.x, centerY - picker.handleSize.y,
        centerX + picker.handleSize.x, centerY + picker.handleSize.y);
  }

  @Override
  public final boolean performAction(int index, int action) {
    return false;
  }
}
