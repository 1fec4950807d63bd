/*
 * Overlay layer that turns a touch-exploration tap into picker input for a
 * ParameterGridController. In grid mode, the tapped cell's center becomes a 0..1 position over the
 * grid area. That position goes to the listener, and the view returns to the item-level helper.
 * Outside grid mode, a tap on the focused item enters grid mode.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

final class GridTouchHandler extends OverlayLayer {
  final ParameterGridController controller;
  private final RectF tempRect;

  public GridTouchHandler(ParameterGridController controller, ParameterOverlayView overlayView) {
    super(overlayView);
    this.tempRect = new RectF();
    this.controller = controller;
  }

  @Override
  public final boolean onDirectionalStep(int index, float x, float y) {
    // When touch exploration is off, the step is left unconsumed.
    if (!AccessibilityAnnouncer.isTouchExplorationEnabled2(getOverlayContext())) {
      return false;
    }

    ParameterGridController controller = this.controller;

    if (controller.gridActive) {
      GridAccessibilityHelper gridHelper = controller.gridHelper;

      int cellId = gridHelper.getVirtualViewAt(x, y);
      // Taps outside the grid are consumed, and grid mode stays on.
      if (cellId == -1) {
        return true;
      }
      gridHelper.getCellBounds(cellId, gridHelper.cellBounds);
      gridHelper.cellBounds.round(gridHelper.clipRect);

      // Example: a grid 900 pixels wide at left 0, with a cell center at 250, gives x of about
      // 0.28.
      float normalizedX = (gridHelper.cellBounds.centerX() - gridHelper.gridBounds.left)
          / gridHelper.gridBounds.width();
      float normalizedY = (gridHelper.cellBounds.centerY() - gridHelper.gridBounds.top)
          / gridHelper.gridBounds.height();
      PointF normalized = new PointF(normalizedX, normalizedY);

      controller.gridActive = false;
      controller.listener.onPickerTouched(controller.selectedIndex,
          normalized.x, normalized.y);
      controller.overlayView.setAccessibilityHelper(controller.accessHelper);
      return true;
    }

    CropCallback accessHelper = controller.accessHelper;
    GridProvider provider = controller.provider;
    int selectedIndex = accessHelper.getAccessibilityFocusedVirtualViewId();
    provider.getBounds(selectedIndex, this.tempRect);

    // A tap inside the focused item enters grid mode for it; any other tap is still consumed.
    if (this.tempRect.contains(x, y)) {
      return controller.enterGridMode(selectedIndex);
    }
    return true;
  }
}
