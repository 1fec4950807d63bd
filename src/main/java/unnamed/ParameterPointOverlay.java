package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

/**
 * Centre point with a size ring (vignette, grunge). Dragging moves the point; a pinch changes the
 * size parameter through the owner: onClear at the start, onValueChanged with the new fraction of
 * the size range, onItemSelected at the end.
 */
public class ParameterPointOverlay extends PointParameterOverlay {
    /** The parameter the pinch changes. */
    private static final int SIZE_KEY = 4;

    public OverlayCallback owner;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Size value and its minimum, as fractions of the size maximum. */
    private float size = 0.5f;
    private float minSize;
    private boolean indicatorVisible;
    private boolean scaling;
    private float startSpan;
    private float startSize;

    public ParameterPointOverlay(ParameterOverlayView overlayView) {
        super(overlayView);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStrokeWidth(2.0f * getOverlayResources().getDisplayMetrics().density);
    }

    /** Lets the point be toggled and shows its ring while it is engaged. */
    public final void initToggle() {
        setInteractive(true);
    }

    public final void setNormalizedPosition(float size, float minSize) {
        this.size = size;
        this.minSize = minSize;
        refreshBounds(true);
    }

    public final void setIndicatorVisible(boolean visible) {
        if (indicatorVisible != visible) {
            indicatorVisible = visible;
            invalidateOverlay();
        }
    }

    /** The ring's radius: size 1 reaches the farther image edge from the centre of the image. */
    private float ringRadius(RectF bounds) {
        return size * Math.max(bounds.width(), bounds.height()) / 2.0f;
    }

    @Override
    protected void onDrawBackground(Canvas canvas, RectF bounds) {
        ringPaint.setAlpha(indicatorVisible || scaling ? 255 : 96);
        canvas.drawCircle(pixelPosition.x, pixelPosition.y, ringRadius(bounds), ringPaint);
    }

    @Override
    public boolean onScaleStart(float x1, float y1, float x2, float y2) {
        if (owner == null || !enabled || !isDisengaged()) {
            return false;
        }
        scaling = true;
        startSpan = Math.max(1.0f, (float) Math.hypot(x2 - x1, y2 - y1));
        startSize = size;
        owner.onClear();
        setIndicatorVisible(true);
        return true;
    }

    @Override
    public boolean onScale(float x1, float y1, float x2, float y2) {
        if (!scaling) {
            return false;
        }
        float span = (float) Math.hypot(x2 - x1, y2 - y1);
        owner.onValueChanged(SIZE_KEY, AppUtils.clampFloat(startSize * span / startSpan, minSize, 1.0f));
        return true;
    }

    @Override
    public boolean onGestureEnd() {
        if (!scaling) {
            return false;
        }
        scaling = false;
        setIndicatorVisible(false);
        owner.onItemSelected(SIZE_KEY);
        return true;
    }
}
