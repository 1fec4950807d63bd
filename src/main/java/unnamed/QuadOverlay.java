/*
 * Shared base for overlays that draw and edit a four-cornered quad in normalized coordinates. A
 * pointProvider supplies the current corners, and edited corners go to a changeListener after
 * being clamped into per-corner boxes from minPoints and maxPoints. The owner must set both
 * listeners and the limits before the layer is drawn or handles gestures. Subclasses override
 * isValid so findBoundary can bisect for the largest legal value. drawContent sizes dash lengths
 * from the view's aspect ratio and draws the quad's edges as dashed lines.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

/**
 * General implementation for the quad overlays.
 *
 * The corners are ordered as:
 *
 *   1---2
 *   |   |
 *   3---4
 *
 * The value range of the coordinates is normalized around 0. (0, 0) always
 * stands for the center of the overlay:
 *
 * (-1,-1)────────────┐ (1,-1)
 *    │               │
 *    │     (0,0)     │
 *    │               │
 * (-1, 1)────────────┘ (1, 1)
 */
public class QuadOverlay extends OverlayLayer {
    /**
     * Receives moved corners through setCorner; separate from pointProvider, which is only read
     * from here.
     */
    protected CropListener changeListener;
    protected CropListener pointProvider;

    /**
     * Per-corner limits, indexed by corner - 1, in the same normalized space as the corners.
     */
    protected final PointF minPoints[] = new PointF[] {new PointF(), new PointF(), new PointF(), new PointF()};
    protected final PointF maxPoints[] = new PointF[] {new PointF(), new PointF(), new PointF(), new PointF()};

    protected final PointF tempPoint = new PointF();
    protected final PointF points[] = new PointF[] {new PointF(), new PointF(), new PointF(), new PointF()};
    protected final Paint paint = new Paint();

    // Store the scale
    protected float scaleX = -1f;
    /**
     * -1 means not yet computed; drawContent fills both on the first draw and then keeps them.
     */
    protected float scaleY = -1f;
    private final PointF scratchPoint = new PointF();
    private final Path path = new Path();
    private final PointF startPoint = new PointF();
    private final PointF endPoint = new PointF();
    private final PointF movePoint = new PointF();
    protected final RotationCallback rotator;

    public QuadOverlay(ParameterOverlayView view, RotationCallback rotation) {
        super(view);
        rotator = rotation;

        paint.setColor(ThemeColors.getColor(getOverlayContext(), 2131100460));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getOverlayResources().getDimensionPixelOffset(2131166054));
    }

    /**
     * Maps -1..1 onto the overlay bounds: with left 0 and width 200, x -1, 0 and 1 map to 0, 100
     * and 200.
     */
    private final void mapToView(PointF normalized, PointF out) {
        RectF bounds = getOverlayBounds();
        out.x = bounds.left + (normalized.x + 1) / 2 * bounds.width();
        out.y = bounds.top + (normalized.y + 1) / 2 * bounds.height();
    }

    private final void drawDashedEdge(Canvas canvas, int index1, int index2, float scale) {
        path.reset();

        mapToView(pointProvider.getCorner(index1), scratchPoint);
        path.moveTo(scratchPoint.x, scratchPoint.y);

        mapToView(pointProvider.getCorner(index2), scratchPoint);
        path.lineTo(scratchPoint.x, scratchPoint.y);

        mapToView(pointProvider.getCorner(index1), startPoint);
        mapToView(pointProvider.getCorner(index2), endPoint);

        // The edge length divided by the scale becomes both the dash and the gap. A 500 px edge at
        // scale 100 gives 5 px on and 5 px off, so each edge shows scale / 2 dash pairs whatever
        // its pixel length.
        float length = (float) Math.hypot(startPoint.x - endPoint.x, startPoint.y - endPoint.y) / scale;
        paint.setPathEffect(new DashPathEffect(new float[]{length, length}, 0));
        canvas.drawPath(path, paint);
    }


    /**
     * Runs a bisection search for the biggest legal value between 0
     * and {@code max}.
     */
    protected final float findBoundary(float max) {
        // Returns max unchanged when it is already legal. Otherwise ten halvings narrow the range
        // between 0 and max, so the result is within max / 1024 of the boundary and is 0 if no
        // tested value passes. This assumes validity changes only once across the range, and it
        // also works for a negative max.
        if (!isValid(max)) {
            float min = 0;
            for (int i = 0; i < 10; i++) {
                float value = (min + max) * 0.5f;
                boolean result = isValid(value);
                if (true != result) {
                    max = value;
                }
                if (true == result) {
                    min = value;
                }
            }
            return min;
        }

        return max;
    }

    protected void onLayoutChanged() {
    }

    /**
     * The default accepts everything, which makes findBoundary return its argument unchanged.
     */
    protected boolean isValid(float position) {
        return true;
    }

    /**
     * Corners are numbered 1..4, so index corner - 1 selects the limit box. Each axis is clamped
     * on its own.
     */
    protected final void clampPoint(int corner, PointF point) {
        point.x = AppUtils.clampFloat(point.x, minPoints[corner - 1].x, maxPoints[corner - 1].x);
        point.y = AppUtils.clampFloat(point.y, minPoints[corner - 1].y, maxPoints[corner - 1].y);
    }

    /**
     * The same movePoint instance is passed to the listener on every call. The clamp flag is
     * forwarded as given.
     */
    protected final void movePoint(int corner, float x, float y, boolean clamp) {
        movePoint.set(x, y);
        clampPoint(corner, movePoint);

        if (changeListener != null) {
            changeListener.setCorner(corner, movePoint, clamp);
        }
    }

    /**
     * Inclusive on all four sides, so a point lying exactly on a limit counts as inside.
     */
    protected final boolean isInside(PointF point, int corner) {
        return point.x >= minPoints[corner - 1].x
                && point.x <= maxPoints[corner - 1].x
                && point.y >= minPoints[corner - 1].y
                && point.y <= maxPoints[corner - 1].y;
    }

    @Override
    public final boolean drawContent(Canvas canvas) {
        if (scaleX == -1 || scaleY == -1) {
            RectF view = getOverlayBounds();

            // Whichever side is longer gets a scale of 100. For example, 800x400 gives an aspect
            // of 2, so scaleX is 100 and scaleY is 50, while 400x800 gives scaleX 50 and scaleY
            // 100.
            float aspect = view.width() / view.height();
            if (aspect >= 1) {
                scaleX = 100;
                scaleY = 100 / aspect;
            } else {
                scaleY = 100;
                scaleX = 100 * aspect;
            }
        }

        // True only when every corner sits exactly at ±1 on both axes. In that case no edges are
        // drawn and the method returns false.
        boolean allAtMax = true;
        int[] handles = HandleIds.values();
        for (int i = 0; i < 4; i++) {
            PointF value = pointProvider.getCorner(handles[i]);
            if (Math.abs(value.x) != 1 || Math.abs(value.y) != 1) {
                allAtMax = false;
            }
        }

        if (!allAtMax) {
            canvas.save();
            // The horizontal edges 1-3 and 4-2 are divided by scaleX; the vertical edges 3-4 and
            // 2-1 by scaleY, so all dashes match.
            drawDashedEdge(canvas, 1, 3, scaleX);
            drawDashedEdge(canvas, 3, 4, scaleY);
            drawDashedEdge(canvas, 4, 2, scaleX);
            drawDashedEdge(canvas, 2, 1, scaleY);
            canvas.restore();

            return true;
        }

        return false;
    }
}
