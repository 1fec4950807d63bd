/*
 * Gives a gesture-handling layer access to a ParameterOverlayView, including its size and center,
 * its context, resources and image bounds, and its redraw requests. Layers start active, and
 * changing that flag redraws the overlay.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

public class OverlayLayer extends GestureListener {
    private final ParameterOverlayView overlay;
    public boolean active = true;

    /**
     * A null overlay fails the Checks.checkArgument condition.
     */
    public OverlayLayer(ParameterOverlayView overlay) {
        Checks.checkArgument(overlay != null, "Invalid overlay interface reference");
        this.overlay = overlay;
    }

    /**
     * Integer division rounds down: a width of 301 gives 150.
     */
    protected final int getCenterX() {
        return getOverlayWidth() / 2;
    }

    protected final int getCenterY() {
        return getOverlayHeight() / 2;
    }

    protected final int getOverlayHeight() {
        return overlay.getHeight();
    }

    public final int getOverlayWidth() {
        return overlay.getWidth();
    }

    public final Context getOverlayContext() {
        return overlay.getContext();
    }

    protected final Resources getOverlayResources() {
        return getOverlayContext().getResources();
    }

    protected final RectF getOverlayBounds() {
        return overlay.getImageBounds();
    }

    public final void invalidateOverlay() {
        overlay.invalidate();
    }

    public final void invalidateRect(Rect rect) {
        overlay.invalidate(rect);
    }

    /**
     * The overlay is redrawn only when the value actually changes.
     */
    public void setActive(boolean value) {
        if (active != value) {
            active = value;
            overlay.invalidate();
        }
    }

    /**
     * By default draws nothing and returns false; overriding layers supply the content.
     */
    public boolean drawContent(Canvas canvas) {
        return false;
    }
}
