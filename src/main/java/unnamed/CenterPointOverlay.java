/*
 * Draws a drag handle and tracks a point stored as fractions (0 to 1) of the overlay bounds,
 * moving it by the finger's relative motion rather than jumping to the touch position. Touch down
 * resets the drag state, each move adds the finger's pixel delta since the last event to the point
 * and clamps it, and touch end stops dragging. While a drag pushes the point past an edge,
 * drawContent adds a white curved band whose opacity and depth grow with the overshoot. Each
 * accepted point change is written to filter parameters 1503 and 1502 through the listener.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.view.ParameterOverlayView;

public final class CenterPointOverlay extends OverlayLayer {
    /**
     * White fill paint shared by both edge curves; its alpha is reset before every draw.
     */
    private final Paint paint;
    private final Path path = new Path();
    /**
     * Normalized point; (0.5, 0.5) is the middle of the bounds.
     */
    private final PointF point = new PointF(0.5f, 0.5f);
    private final Drawable handleDrawable;
    private final PointF downPoint = new PointF();
    private final PointF lastPoint = new PointF();
    /**
     * Unclamped normalized position from the latest move; values below 0.01 or above 0.99 mark the
     * point as pinned at an edge.
     */
    private final PointF currentDelta = new PointF();
    /**
     * Current point plus the finger's whole displacement since touch down, unclamped, so it shows
     * how far a drag has gone past an edge.
     */
    private final PointF totalDelta = new PointF();
    private final int handleOffset;
    protected HeadPoseListener listener;
    private boolean dragging;

    public CenterPointOverlay(ParameterOverlayView parameterOverlayView) {
        super(parameterOverlayView);
        this.paint = new Paint();
        DisplayMetrics displayMetrics = getOverlayContext().getResources().getDisplayMetrics();
        // Unit 1 is density-independent pixels; the handle is drawn inset by 12 dp horizontally
        // and 10.5 dp vertically.
        int applyDimension = (int) TypedValue.applyDimension(1, 12.0f, displayMetrics);
        int applyDimension2 = (int) TypedValue.applyDimension(1, 10.5f, displayMetrics);
        this.handleDrawable = DrawableLoader.getDrawable(getOverlayResources(), 2131231239, null);
        this.handleDrawable.setBounds(applyDimension, applyDimension2, this.handleDrawable.getIntrinsicWidth() +
            applyDimension, this.handleDrawable.getIntrinsicHeight() + applyDimension2);
        // Largest depth of an edge curve, 50 dp, reached at full strength.
        this.handleOffset = (int) TypedValue.applyDimension(1, 50.0f, displayMetrics);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(-1);
    }

    private static float clampUnit(float f) {
        return AppUtils.clampFloat(f, 0.0f, 1.0f);
    }

    /**
     * Maps strength 0..1 to a depth of 0..handleOffset; the 0.2 power makes it rise quickly, e.g.
     * 0.5 gives about 0.87 of handleOffset.
     */
    private final float edgeSpread(float f) {
        return (float) (this.handleOffset * Math.pow(f, 0.2f));
    }

    /**
     * Strength 0 gives alpha 50 and strength 1 gives 120; 0.5 gives 85.
     */
    private static int alphaFor(float f) {
        return (int) ((f * 70.0f) + 50.0f);
    }

    /**
     * Fills a vertical band from (f2, 0) to (f2, height), bulging sideways by f3; f is the
     * strength that sets its alpha.
     */
    private final void drawTopEdge(Canvas canvas, float f, float f2, float f3) {
        // Ranges 0.7 to 1.3 as point.y goes 0 to 1 and scales the control points' heights; at y =
        // 1 they sit at about 0.43 and 0.87 of the height, shifting the bulge downward.
        float f4 = (0.6f * (this.point.y + -0.5f)) + 1.0f;
        this.path.reset();
        this.path.moveTo(f2, 0.0f);
        float f5 = f2 + f3;
        this.path.cubicTo(f5, f4 * 0.3333f * ((float) canvas.getHeight()), f5, 0.6667f * f4 * ((float) canvas.getHeight()), f2, (float) canvas.getHeight());
        this.path.moveTo(f2, 0.0f);
        this.paint.setAlpha(alphaFor(f));
        canvas.drawPath(this.path, this.paint);
    }

    /**
     * Same band turned sideways: it runs from (0, f2) to (width, f2), bulges vertically by f3, and
     * point.x shifts the bulge.
     */
    private final void drawLeftEdge(Canvas canvas, float f, float f2, float f3) {
        float f4 = (0.6f * (this.point.x + -0.5f)) + 1.0f;
        this.path.reset();
        this.path.moveTo(0.0f, f2);
        float f5 = f2 + f3;
        this.path.cubicTo(((float) canvas.getWidth()) * (f4 * 0.3333f), f5, 0.6667f * f4 * ((float) canvas.getWidth()), f5, (float) canvas.getWidth(), f2);
        this.path.moveTo(0.0f, f2);
        this.paint.setAlpha(alphaFor(f));
        canvas.drawPath(this.path, this.paint);
    }

    /**
     * Converts the normalized x to pixels, e.g. left 100, width 800, x 0.25 gives 300.
     */
    final float getPointX(RectF rectF) {
        return rectF.left + (this.point.x * rectF.width());
    }

    final float getPointY(RectF rectF) {
        return rectF.top + (this.point.y * rectF.height());
    }

    public final void setPoint(float f, float f2) {
        // Changes under 0.001 on both axes are ignored, so tiny jitter doesn't redraw or touch the
        // parameters.
        if (!(Math.abs(f - this.point.x) < 0.001f) || !(Math.abs(f2 - this.point.y) < 0.001f)) {
            this.point.x = f;
            this.point.y = f2;
            invalidateOverlay();
            HeadPoseListener headPoseListener = this.listener;
            if (headPoseListener != null) {
                PointF pointF = this.point;
                float f3 = pointF.x;
                float f4 = pointF.y;
                FilterEditorActivity filterEditorActivity = (FilterEditorActivity) headPoseListener;
                FilterParameter filterParameter = filterEditorActivity.filterParameter;
                boolean parameterFloat = filterParameter.setParameterFloat(1503, f3);
                // Parameter 1502 is stored from the bottom, so y is flipped.
                boolean parameterFloat2 = filterParameter.setParameterFloat(1502, 1.0f - f4);
                if (parameterFloat) {
                    ((HeadPoseTool) headPoseListener).selectedIds.add(1503);
                }
                if (parameterFloat2) {
                    ((HeadPoseTool) headPoseListener).selectedIds.add(1502);
                }
                // Only when a parameter actually changed does it announce the new position,
                // refresh the accessibility grid and call addSessionListener.
                if (parameterFloat || parameterFloat2) {
                    HeadPoseTool headPoseTool = (HeadPoseTool) headPoseListener;
                    headPoseTool.hintHelper.announceHover(headPoseTool.parameterOverlay, 2131886371, f3, f4);
                    headPoseTool.pointHandler.invalidateGrid();
                    filterEditorActivity.addSessionListener(null);
                }
            }
        }
    }

    @Override
    public final boolean drawContent(Canvas canvas) {
        // Empty bounds draw nothing and report false.
        if (getOverlayBounds().isEmpty()) {
            return false;
        }
        this.handleDrawable.draw(canvas);
        // While dragging past an image edge, draw a curve whose strength grows with the overshoot.
        if (this.dragging) {
            // Point pinned at the left: strength is the overshoot over 0.4, e.g. totalDelta.x of
            // -0.2 gives 0.5, and the band is drawn at the right edge bulging inward.
            if (this.currentDelta.x < 0.01f) {
                float clampUnit = clampUnit(-this.totalDelta.x / 0.4f);
                float edgeSpread = edgeSpread(clampUnit);
                drawTopEdge(canvas, clampUnit, (float) canvas.getWidth(), -edgeSpread);
            } else if (!(this.currentDelta.x <= 0.99f)) {
                float clampUnit2 = clampUnit((this.totalDelta.x + -1.0f) / 0.4f);
                drawTopEdge(canvas, clampUnit2, 0.0f, edgeSpread(clampUnit2));
            }
            if (this.currentDelta.y < 0.01f) {
                float clampUnit3 = clampUnit(-this.totalDelta.y / 0.4f);
                float edgeSpread2 = edgeSpread(clampUnit3);
                drawLeftEdge(canvas, clampUnit3, (float) canvas.getHeight(), -edgeSpread2);
            } else if (!(this.currentDelta.y <= 0.99f)) {
                float clampUnit4 = clampUnit((this.totalDelta.y + -1.0f) / 0.4f);
                drawLeftEdge(canvas, clampUnit4, 0.0f, edgeSpread(clampUnit4));
            }
        }
        return true;
    }

    @Override
    public final boolean onTouchEnd() {
        invalidateOverlay();
        this.dragging = false;
        return true;
    }

    @Override
    public final boolean onTouchDown(float f, float f2) {
        invalidateOverlay();
        // Starts mid-range so no edge band appears before the first move.
        this.currentDelta.set(0.5f, 0.5f);
        this.totalDelta.set(0.0f, 0.0f);
        this.downPoint.set(f, f2);
        this.lastPoint.set(f, f2);
        this.dragging = true;
        return true;
    }

    @Override
    public final boolean onTouchMove(float f, float f2) {
        RectF overlayBounds = getOverlayBounds();
        if (overlayBounds.isEmpty()) {
            return false;
        }
        invalidateOverlay();
        // Works out to point.x + (f - lastPoint.x) / width: width 1000, point.x 0.5 and a 100 px
        // move give 0.6.
        float pointX = (((getPointX(overlayBounds) + f) - this.lastPoint.x) - ((float) overlayBounds.left)) /
            ((float) overlayBounds.width());
        float pointY = (((getPointY(overlayBounds) + f2) - this.lastPoint.y) - ((float) overlayBounds.top)) /
            ((float) overlayBounds.height());
        // Same formula measured from the touch-down position instead of the previous event.
        float pointX2 = (((getPointX(overlayBounds) + f) - this.downPoint.x) - ((float) overlayBounds.left)) /
            ((float) overlayBounds.width());
        float pointY2 = (((getPointY(overlayBounds) + f2) - this.downPoint.y) - ((float) overlayBounds.top)) /
            ((float) overlayBounds.height());
        this.currentDelta.set(pointX, pointY);
        this.totalDelta.set(pointX2, pointY2);
        this.lastPoint.set(f, f2);
        // Only the stored point is clamped; currentDelta keeps the raw values that drawContent
        // tests.
        setPoint(clampUnit(pointX), clampUnit(pointY));
        return true;
    }
}
