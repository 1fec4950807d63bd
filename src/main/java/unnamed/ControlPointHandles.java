/*
 * Exposes each control point of the host fragment's filter parameter as a virtual accessibility
 * item, one per sub-parameter. Every method takes a sub-parameter index and resolves it through
 * the host. Bounds come from mapping the point's image coordinates to the screen and padding them
 * by a handle radius. Each action works on the chosen sub-parameter and then redraws the overlay.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

/**
 * Accessibility support for the control point handles.
 */
final class ControlPointHandles extends SliderAdapter {

    final UPointToolFragment host;
    /**
     * Read from resources on the first getBounds call that gets past both null checks, then
     * reused, with the same radius on both axes.
     */
    private PointF handleRadius;

    public ControlPointHandles(UPointToolFragment host) {
        this.host = host;
    }

    @Override
    public int getCount() {
        return this.host.filterParameter.getSubParametersCount();
    }

    @Override
    public CharSequence getDescription(int index) {
        // An index past the last sub-parameter gives an empty description instead of a lookup.
        if (index >= this.host.filterParameter.getSubParametersCount()) {
            return "";
        }

        PointF curPointOfParameter = this.host
                .getPointOfParameter(this.host.getSubParameter(index));

        // The index is spoken 1-based and the coordinates are scaled by 100 and rounded, e.g.
        // point 0 at x 0.256, y 0.5 becomes item 1 at 26, 50.
        return this.host.getResources().getString(
                R.string.retrolux_accessibility_control_point_template,
                index + 1,
                Math.round(curPointOfParameter.x * 100),
                Math.round(curPointOfParameter.y * 100));
    }

    @Override
    public void populateNode(int virtualViewId, AccessibilityNode node) {
        // The four action ids added here are the ones performAction matches.
        node.addAction(new MenuEntry(R.id.copy, this.host.getString(R.string.copy)));
        node.addAction(new MenuEntry(R.id.reset, this.host.getString(R.string.reset)));
        node.addAction(new MenuEntry(R.id.paste, this.host.getString(R.string.paste)));
        node.addAction(new MenuEntry(R.id.reset_all, this.host.getString(R.string.auto_lux_reset_to_defaults)));
    }

    @Override
    public void getBounds(int virtualViewId, RectF outBounds) {
        // Without an overlay controller there is no image-to-screen mapping, so the unit rect is
        // reported.
        if (this.host.overlayController == null) {
            outBounds.set(UPointToolFragment.UNIT_RECT);
            return;
        }

        FilterParameter parameter = this.host
                .getSubParameter(virtualViewId);

        if (parameter == null) {
            outBounds.set(UPointToolFragment.UNIT_RECT);
            return;
        }

        PointF imageXY = this.host
                .getPointOfParameter(parameter);
        PointF screenXY = new PointF();
        this.host.overlayController.mapImageToScreen(imageXY.x, imageXY.y, screenXY);
        if (this.handleRadius == null) {
            int handleRadius = this.host.getResources()
                    .getDimensionPixelSize(R.dimen.overlay_radius_slider_handle);
            this.handleRadius = new PointF(handleRadius, handleRadius);
        }
        // A square centred on the handle, e.g. screen point (120.4, 80.6) with radius 24 gives
        // left 96, top 57, right 144, bottom 105.
        outBounds.set(
                Math.round(screenXY.x - this.handleRadius.x),
                Math.round(screenXY.y - this.handleRadius.y),
                Math.round(screenXY.x + this.handleRadius.x),
                Math.round(screenXY.y + this.handleRadius.y));
    }

    @Override
    public boolean performAction(int virtualViewId, int action) {
        FilterParameter subParameter = this.host.getSubParameter(virtualViewId);

        if (subParameter == null) {
            // An id with no sub-parameter reports the action as not handled.
            return false;
        }

        if (action == R.id.copy) {
            this.host.pasteClipboard(subParameter);
        } else if (action == R.id.reset) {
            this.host.overlayController.removePoint(subParameter);
        } else if (action == R.id.paste) {
            this.host.applyOverlayValue(subParameter);
        } else if (action == R.id.reset_all) {
            this.host.resetParameters(subParameter);
        } else {
            return false;
        }

        // Reached only after one of the four actions ran, so the overlay is redrawn once per
        // handled action.
        this.host.refreshOverlay();

        return true;
    }
}
