package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.TypedValue;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

/**
 * View overlay displaying a dashed ring of the touchable radius, centered on the current touch
 * point or, when forced active without a touch, on the overlay center.
 */
public class TouchIndicatorOverlay extends OverlayLayer {

    // The view scale reference.
    public float scale;

    // The unscaled touchable radius in pixels
    private final float radiusPx;

    private final RingPainter circlePainter;

    // Current touch point, null while not touched
    private PointF touchPoint;

    // Shows the indicator even while not touched
    private boolean forcedActive;

    public TouchIndicatorOverlay(ParameterOverlayView view, float radiusDp) {
        super(view);

        final Resources res = getOverlayResources();

        this.circlePainter = new RingPainter(res);

        // Converted to pixels once at construction. For example, 40 dp at density 2 gives 80 px.
        this.radiusPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, radiusDp, res.getDisplayMetrics());

        // Default to 1.0
        this.scale = 1f;
    }

    @Override
    public boolean onTouchStart(float x, float y) {
        touchPoint = new PointF(x, y);
        invalidateOverlay();
        return true;
    }

    @Override
    public boolean onTouchDrag(float x, float y) {
        if (touchPoint != null) {
            touchPoint.set(x, y);
        } else {
            // A drag without a preceding start still creates the point.
            touchPoint = new PointF(x, y);
        }
        invalidateOverlay();
        return true;
    }

    @Override
    public boolean onTouchRelease() {
        // Clearing the point hides the ring unless setActive2(true) was called.
        touchPoint = null;
        invalidateOverlay();
        return true;
    }

    public final float getRadius() {
        // Adjust the radius to reflect the scale
        return (radiusPx / TouchIndicatorOverlay.zoomCurve(scale));
    }

    @Override
    public boolean drawContent(Canvas canvas) {
        if (!forcedActive && touchPoint == null) return false;

        final float r = getRadius();

        if (touchPoint != null) {
            circlePainter.drawDashedRing(canvas, touchPoint.x - r, touchPoint.y - r,
                    touchPoint.x + r, touchPoint.y + r);
        } else {
            final float cx = getOverlayWidth() / 2;
            final float cy = getOverlayHeight() / 2;

            // Draw a fixed indicator region
            circlePainter.drawDashedRing(canvas, cx - r, cy - r, cx + r, cy + r);
        }

        return true;
    }

    /**
     * Sets whether the indicator is shown while not touched.
     *
     * @param active State of the overlay stroke.
     */
    public final void setActive2(boolean active) {
        this.forcedActive = active;
        invalidateOverlay();
    }

    /**
     * Compresses scales above 1, so that a scale of 10 maps to 10 / 4.5.
     */
    public static float zoomCurve(float scale) {
        // Scales below 1 pass unchanged. Above 1, each unit adds 1/9, so scale 10 gives 2.0 and
        // the cap of 10/4.5 (about 2.22) is reached at scale 12.
        return (scale >= 1f) ? Math.min(10f / 4.5f, 1f + ((scale + -1f) / 9f)) : scale;
    }
}
