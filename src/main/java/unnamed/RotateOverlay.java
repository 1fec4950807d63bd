/*
 * Rotates the quad around the centre of the normalized space, driven by either a two-finger
 * rotation or a horizontal drag. Each gesture start snapshots the current corners into points and
 * opens a change on the listener. Each update rotates that snapshot by the new angle, which
 * findBoundary first clamps so that every corner stays inside its limit box, and then moves all
 * four corners. Gesture end commits all corners and announces the final angle in degrees.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

public final class RotateOverlay extends QuadOverlay {
    private float startAngle;
    private float angle;
    private float endAngle;
    private final PointF tempPoint2 = new PointF();

    public RotateOverlay(ParameterOverlayView view, RotationCallback rotation) {
        super(view, rotation);
    }

    /**
     * Scales the cross terms by the aspect ratio so that the rotation is rigid in view pixels
     * rather than in the stretched normalized space. With aspect 2 and 90 degrees, (1, 0) maps to
     * (0, 2), which falls outside the limits. The result lives in tempPoint2 and is overwritten by
     * the next call.
     */
    private final PointF rotatePoint(PointF point, float angle) {
        RectF bounds = getOverlayBounds();

        float aspect = bounds.width() / bounds.height();
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float sin2 = (float) Math.sin(angle);

        tempPoint2.x = cos * point.x + -1f / aspect * sin * point.y;
        tempPoint2.y = aspect * sin2 * point.x + cos * point.y;
        return tempPoint2;
    }

    private final void setAngle(float angle) {
        // The stored angle is in radians after clamping, and the announcements convert it back to
        // degrees.
        this.angle = (float) Math.toRadians(angle);
        this.angle = findBoundary(this.angle);
        int[] handles = HandleIds.values();
        for (int i = 0; i < 4; i++) {
            int handle = handles[i];
            // Always rotates the snapshot taken at gesture start rather than the current corners,
            // so rotations do not accumulate between updates.
            PointF point = rotatePoint(points[handle - 1], this.angle);
            // True is passed as the third argument only for handle 4, the last one moved.
            movePoint(handle, point.x, point.y, (handle - 1) == 3);
        }
    }

    @Override
    public final boolean onRotateStart(float x1, float y1, float x2, float y2) {
        // Store the initial angle and corner positions so we can
        // apply the rotation relative to that
        if (pointProvider == null || changeListener == null) {
            return false;
        }

        int[] handles = HandleIds.values();
        for (int i = 0; i < 4; i++) {
            int handle = handles[i];
            points[handle - 1].set(pointProvider.getCorner(handle));
        }

        // Only the fourth argument is used as the reference angle, and onRotate measures relative
        // to it.
        startAngle = y2;
        changeListener.beginChange();
        return true;
    }

    @Override
    public final boolean onRotate(float x1, float y1, float x2, float y2) {
        // endAngle is passed to setAngle as degrees; onGestureEnd announces the clamped angle.
        endAngle = y2 - startAngle;
        setAngle(endAngle);
        invalidateOverlay();
        return true;
    }

    /**
     * An angle is legal only if every rotated snapshot corner stays inside its own limit box. This
     * is what findBoundary bisects against.
     */
    @Override
    protected final boolean isValid(float angle) {
        int[] handles = HandleIds.values();
        for (int i = 0; i < 4; i++) {
            int handle = handles[i];
            PointF point = rotatePoint(points[handle - 1], angle);

            if (!isInside(point, handle)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final boolean onTouchEnd() {
        if (changeListener == null) {
            return true;
        }

        int[] handles = HandleIds.values();
        for (int i = 0; i < 4; i++) {
            changeListener.commitCorner(handles[i]);
        }

        rotator.announceRotation((float) Math.toDegrees(angle));
        return true;
    }

    @Override
    public final boolean onTouchDown(float x, float y) {
        if (pointProvider == null || changeListener == null) {
            return false;
        }

        // Only the touch x is recorded; onTouchMove measures horizontal travel from it.
        tempPoint.x = x;
        int[] handles = HandleIds.values();
        for (int i = 0; i < 4; i++) {
            int handle = handles[i];
            points[handle - 1].set(pointProvider.getCorner(handle));
        }

        changeListener.beginChange();
        return true;
    }

    @Override
    public final boolean onTouchMove(float x, float y) {
        // Every 40 px of leftward drag is one degree, and rightward drag gives a negative angle.
        // For example, 120 px left gives 3 degrees.
        float angle = (tempPoint.x - x) / 40f;
        setAngle(angle);
        invalidateOverlay();
        return true;
    }

    @Override
    public final boolean onGestureEnd() {
        if (changeListener == null) {
            return false;
        }

        int[] handles = HandleIds.values();
        for (int i = 0; i < 4; i++) {
            changeListener.commitCorner(handles[i]);
        }

        rotator.announceRotation((float) Math.toDegrees(angle));
        return true;
    }
}
