package unnamed;

import android.graphics.PointF;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

/**
 * Tilt mode of the perspective tool. The first move decides the axis: a vertical drag narrows one
 * horizontal edge (an upward drag the top, a downward drag the bottom), a horizontal drag one
 * vertical edge (a drag to the left the left edge). One overlay height or width tilts by a full
 * unit, as far as every corner stays within its limits.
 */
public final class PerspectiveOverlay extends QuadOverlay {
    private final PointF start = new PointF();
    /** 0 undecided, 1 vertical tilt, 2 horizontal tilt. */
    private int axis;
    private float tilt;

    public PerspectiveOverlay(ParameterOverlayView view, RotationCallback rotation) {
        super(view, rotation);
    }

    /** Corner {@code handle} tilted by {@code amount} on the current axis. */
    private PointF tilted(int handle, float amount) {
        PointF point = points[handle - 1];
        if (axis == 1) {
            // Top corners (1, 3) move in when amount > 0, bottom corners (2, 4) when it is < 0.
            float inward = Math.max(0, handle % 2 == 1 ? amount : -amount);
            tempPoint.set(point.x * (1 - inward), point.y);
        } else {
            // Left corners (1, 2) move in when amount > 0, right corners (3, 4) when it is < 0.
            float inward = Math.max(0, handle <= 2 ? amount : -amount);
            tempPoint.set(point.x, point.y * (1 - inward));
        }
        return tempPoint;
    }

    @Override
    protected boolean isValid(float amount) {
        for (int handle : HandleIds.values()) {
            if (!isInside(tilted(handle, amount), handle)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onTouchDown(float x, float y) {
        if (pointProvider == null || changeListener == null) {
            return false;
        }
        start.set(x, y);
        axis = 0;
        tilt = 0;
        for (int handle : HandleIds.values()) {
            points[handle - 1].set(pointProvider.getCorner(handle));
        }
        changeListener.beginChange();
        return true;
    }

    @Override
    public boolean onTouchMove(float x, float y) {
        if (changeListener == null) {
            return false;
        }
        float dx = x - start.x;
        float dy = y - start.y;
        if (axis == 0) {
            if (dx == 0 && dy == 0) {
                return true;
            }
            axis = Math.abs(dy) >= Math.abs(dx) ? 1 : 2;
        }
        float amount = axis == 1 ? -dy / Math.max(1, getOverlayHeight())
                : -dx / Math.max(1, getOverlayWidth());
        tilt = findBoundary(amount);
        for (int handle : HandleIds.values()) {
            PointF point = tilted(handle, tilt);
            movePoint(handle, point.x, point.y, handle == 4);
        }
        invalidateOverlay();
        return true;
    }

    @Override
    public boolean onTouchEnd() {
        if (changeListener == null) {
            return false;
        }
        for (int handle : HandleIds.values()) {
            changeListener.commitCorner(handle);
        }
        rotator.showValue(2131886114, tilt * 100);
        return true;
    }

    @Override
    public boolean onGestureEnd() {
        return onTouchEnd();
    }
}
