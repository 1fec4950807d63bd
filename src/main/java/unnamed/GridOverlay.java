package unnamed;

import android.graphics.PointF;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

/**
 * Scale mode of the perspective tool: a horizontal drag (to the right grows; one overlay width
 * doubles) or a pinch scales the four corners about the centre, as far as every corner stays
 * within its limits.
 */
public final class GridOverlay extends QuadOverlay {
    private float startX;
    private float startSpan;
    private float factor = 1;

    public GridOverlay(ParameterOverlayView view, RotationCallback rotation) {
        super(view, rotation);
    }

    private PointF scaled(int handle, float change) {
        PointF start = points[handle - 1];
        tempPoint.set(start.x * (1 + change), start.y * (1 + change));
        return tempPoint;
    }

    /** Saves the corners at the start of a gesture; false when there is nothing to change. */
    private boolean begin() {
        if (pointProvider == null || changeListener == null) {
            return false;
        }
        for (int handle : HandleIds.values()) {
            points[handle - 1].set(pointProvider.getCorner(handle));
        }
        changeListener.beginChange();
        factor = 1;
        return true;
    }

    /** Scales the saved corners by 1 + change, limited to what keeps them all inside. */
    private void scaleBy(float change) {
        float allowed = findBoundary(change);
        factor = 1 + allowed;
        for (int handle : HandleIds.values()) {
            PointF point = scaled(handle, allowed);
            movePoint(handle, point.x, point.y, handle == 4);
        }
        invalidateOverlay();
    }

    @Override
    protected boolean isValid(float change) {
        for (int handle : HandleIds.values()) {
            if (!isInside(scaled(handle, change), handle)) {
                return false;
            }
        }
        return true;
    }

    private boolean end() {
        if (changeListener == null) {
            return false;
        }
        for (int handle : HandleIds.values()) {
            changeListener.commitCorner(handle);
        }
        rotator.showValue(2131886114, factor * 100);
        return true;
    }

    @Override
    public boolean onTouchDown(float x, float y) {
        startX = x;
        return begin();
    }

    @Override
    public boolean onTouchMove(float x, float y) {
        if (changeListener == null) {
            return false;
        }
        scaleBy((x - startX) / Math.max(1, getOverlayWidth()));
        return true;
    }

    @Override
    public boolean onTouchEnd() {
        return end();
    }

    @Override
    public boolean onRotateStart(float x, float y, float span, float angle) {
        startSpan = span;
        return begin();
    }

    @Override
    public boolean onRotate(float x, float y, float span, float angle) {
        if (changeListener == null || startSpan <= 0) {
            return false;
        }
        scaleBy(span / startSpan - 1);
        return true;
    }

    @Override
    public boolean onGestureEnd() {
        return end();
    }
}
