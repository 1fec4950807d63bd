/*
 * Tracks one touch gesture on a parameter overlay. Touch down captures the overlay's bounds and
 * reports the first point, moves report further points, and touch end reports a release. A
 * directional step in direction 1 reports a single drag at the given centre, followed at once by a
 * release. Each callback returns false and does nothing unless enabled is true and a listener is
 * set.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

/**
 * A gesture handler which reports touch positions to a listener, normalized to the bounds of
 * the overlay.
 */
public final class PanGestureHandler extends TouchIndicatorOverlay
{
    public DragListener listener;

    /**
     * Bounds captured on touch down, so the whole gesture is normalized against the same bounds
     * even if the overlay changes during it.
     */
    private final RectF bounds = new RectF();

    public PanGestureHandler(ParameterOverlayView view)
    {
        super(view, 40.0f);
    }
    
    private static float normalizeX(float x, RectF bounds)
    {
        // Example: left 100, width 400 and x 300 give 0.5; points outside the bounds give values
        // below 0 or above 1.
        return (x - bounds.left) / bounds.width();
    }
    
    private static float normalizeY(float y, RectF bounds)
    {
        return (y - bounds.top) / bounds.height();
    }
    
    private void dispatchTouch(float x, float y)
    {
        // With empty bounds the width or height would be zero, and the division would give
        // infinity or NaN.
        if (bounds.isEmpty())
            return;

        listener.onDrag(normalizeX(x, bounds), normalizeY(y, bounds));
    }

    @Override
    public final boolean onTouchEnd()
    {
        // A release is reported only when the last touch down captured non-empty bounds.
        if (!enabled || listener == null || bounds.isEmpty())
            return false;

        listener.onRelease();
        
        return true;
    }

    @Override
    public final boolean onTouchDown(float x, float y)
    {
        if (!enabled || listener == null)
            return false;
        
        bounds.set(getOverlayBounds());
        dispatchTouch(x, y);
        
        return true;
    }

    @Override
    public final boolean onTouchMove(float x, float y)
    {
        if (!enabled || listener == null)
            return false;

        dispatchTouch(x, y);

        return true;
    }

    @Override
    public final boolean onDirectionalStep(int direction, float cx, float cy)
    {
        if (!enabled || listener == null)
            return false;

        if (direction != 1)
            return false;

        RectF bounds = getOverlayBounds();
        if (bounds.isEmpty())
            return false;
        
        listener.onDrag(normalizeX(cx, bounds), normalizeY(cy, bounds));
        listener.onRelease();

        return true;
    }
}
