/*
 * Draws a thumb at a normalized point inside the overlay bounds, lets a touch that lands within
 * thirtyDp of it drag it, and reports moves and selection changes to a ParameterChangeListener.
 * normalizedPosition, each axis from 0 to 1, is the stored state, and pixelPosition is recomputed
 * from it against the current overlay bounds. When the overlay is toggleable, the point starts
 * unselected and a touch or directional step on the thumb selects it. refreshBounds repaints
 * either just the thumb area or the whole overlay, depending on whether the layer is active.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

public class PointParameterOverlay
        extends OverlayLayer {
    private final RectF bounds;
    private final Rect tmpRect;
    private final Rect tmpRect2;
    /**
     * Kept squared so hitTest compares squared distances without a square root.
     */
    private final float touchRadiusSq;
    public final RangeThumb handle;
    public ParameterChangeListener listener;
    protected boolean interactive;
    protected final PointF normalizedPosition;
    protected final PointF pixelPosition;
    protected boolean pressed;
    public boolean toggleable;
    protected boolean selected;
    private boolean touching;

    public PointParameterOverlay(ParameterOverlayView parameterOverlayView) {
        super(parameterOverlayView);
        normalizedPosition = new PointF(0.5f, 0.5f);
        pixelPosition = new PointF();
        bounds = new RectF();
        tmpRect = new Rect();
        tmpRect2 = new Rect();
        Context context = getOverlayContext();
        handle = new RangeThumb(context, 2131952010);
        float thirtyDp = DimensionsHelper.getInstance(context).thirtyDp;
        touchRadiusSq = thirtyDp * thirtyDp;
    }

    private final boolean hitTest(float f, float f2) {
        return AppUtils.distanceSquared(f, f2, pixelPosition.x, pixelPosition.y) < touchRadiusSq;
    }

    private final void updatePixelPosition(RectF rectF) {
        // Bounds with left 100 and width 400 and a normalized x of 0.25 give a pixel x of 200.
        pixelPosition.x = rectF.left + this.normalizedPosition.x * rectF.width();
        pixelPosition.y = rectF.top + this.normalizedPosition.y * rectF.height();
    }

    protected void onDrawBackground(Canvas canvas, RectF rectF) {
        throw null;
    }

    protected boolean shouldRedraw(RectF bounds1, RectF bounds2) {
        return false;
    }

    /**
     * When neither forced nor active, the thumb rectangle at the current pixel position is stored
     * in bounds and only that area repaints; this stored rectangle is what the last branch treats
     * as the old thumb area. Otherwise the whole overlay repaints, unless shouldRedraw returns
     * true, in which case the old and new thumb rectangles are unioned and repainted.
     */
    protected final void refreshBounds(boolean bl) {
        if (!bl && !isActive()) {
            handle.computeBounds(pixelPosition.x, pixelPosition.y, bounds);
            bounds.roundOut(this.tmpRect);
            invalidateRect(this.tmpRect);
        } else if (!shouldRedraw(getOverlayBounds(), bounds)) {
            invalidateOverlay();
        } else {
            bounds.roundOut(this.tmpRect);
            handle.computeBounds(pixelPosition.x, pixelPosition.y, bounds);
            bounds.roundOut(tmpRect2);
            tmpRect.union(tmpRect2);
            invalidateRect(this.tmpRect);
        }
    }

    public final void setInteractive(boolean bl) {
        this.interactive = bl;
        refreshBounds(true);
    }

    protected final boolean isActive() {
        return (this.interactive && isDisengaged()) || this.pressed;
    }

    public final boolean isDisengaged() {
        return !toggleable || selected;
    }

    public final void select() {
        this.selected = true;
        refreshBounds(true);
    }

    public final void setPosition(float f, float f2) {
        // Changes under 0.0001 on both axes are ignored, so the listener is not called for
        // near-duplicate positions.
        if (Math.abs(f - normalizedPosition.x) < 0.0001f && Math.abs(f2 - normalizedPosition.y) < 0.0001f) {
            return;
        }
        normalizedPosition.x = f;
        normalizedPosition.y = f2;
        // Invalidating before and after moving pixelPosition repaints both the old and the new
        // thumb area.
        refreshBounds(false);
        updatePixelPosition(getOverlayBounds());
        refreshBounds(false);
        if (listener != null) {
            listener.onPointChanged(normalizedPosition.x, normalizedPosition.y);
        }
    }

    @Override
    public final boolean drawContent(Canvas canvas) {
        RectF rectF = getOverlayBounds();
        // pixelPosition is refreshed on every draw so a change of overlay bounds carries the thumb
        // along; empty bounds skip drawing and return false.
        if (rectF.isEmpty()) {
            return false;
        }
        this.updatePixelPosition(rectF);
        if (this.isActive()) {
            this.onDrawBackground(canvas, rectF);
        }
        if (this.isDisengaged()) {
            this.handle.drawThumb(canvas, this.pixelPosition.x, this.pixelPosition.y, true, null, 0.0f);
            return true;
        }
        this.handle.drawThumb(canvas, this.pixelPosition.x, this.pixelPosition.y, false, null, 0.0f);
        return true;
    }

    @Override
    public final boolean onTouchEnd() {
        // Only a gesture that began on the thumb is consumed; ending it clears pressed and forces
        // a repaint, so isActive is re-evaluated.
        if (!this.touching) {
            return false;
        }
        this.touching = false;
        this.pressed = false;
        this.refreshBounds(true);
        return true;
    }

    @Override
    public final boolean onTouchDown(float f, float f2) {
        this.touching = this.hitTest(f, f2);
        // Touch selection happens only when a listener is set; without one, a toggleable point is
        // not selected by touch.
        if (this.toggleable && this.touching && !this.selected && this.listener != null) {
            this.selected = true;
            this.listener.onToggled(true);
        }
        if (this.touching) {
            this.pressed = true;
            this.refreshBounds(true);
        }
        return this.touching;
    }

    @Override
    public final boolean onTouchMove(float f, float f2) {
        if (!this.touching) {
            return false;
        }
        RectF rectF = this.getOverlayBounds();
        // Touch coordinates become clamped fractions of the bounds: with left 100 and width 400, x
        // 300 gives 0.5 and x 600 clamps to 1. Empty bounds are skipped so nothing divides by a
        // zero width.
        if (!rectF.isEmpty()) {
            this.setPosition(AppUtils.clampFloat((f - rectF.left) / rectF.width(), 0.0f, 1.0f), AppUtils.clampFloat((f2 - rectF.top) / rectF.height(), 0.0f, 1.0f));
        }
        return true;
    }

    @Override
    public final boolean onDirectionalStep(int n, float f, float f2) {
        boolean bl = false;
        if (n != 1) {
            return false;
        }
        if (!this.toggleable) {
            return false;
        }
        boolean bl2 = this.hitTest(f, f2);
        if (bl2 != this.selected) {
            this.selected = bl2;
            this.invalidateOverlay();
            if (this.listener != null) {
                ParameterChangeListener parameterChangeListener = this.listener;
                if (this.selected) {
                    bl = true;
                }
                parameterChangeListener.onToggled(bl);
            }
            return true;
        }
        return false;
    }
}
