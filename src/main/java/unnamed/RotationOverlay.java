/*
 * Draws a ring, shadow and arrow centered on a normalized point inside the overlay bounds, lets
 * the user drag that handle, and reports each new normalized position to a PointChangeListener. A
 * drag keeps the finger's initial offset from the handle, and a handle outside the view first
 * jumps to the touch. On touch end, how near the handle is to an edge picks a target angle, and a
 * 500 ms animator runs from lastSector to that angle through AnimatorUpdater. Only the ring is
 * drawn turned by rotation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

public final class RotationOverlay extends OverlayLayer {
    private final Drawable arrowDrawable;
    private final PointF dragOffset;
    private boolean dragging;
    private final PointChangeListener listener;
    protected final PointF normalizedPosition;
    public int rotation;
    protected final int radius;
    private final Drawable ringDrawable;
    private final Drawable shadowDrawable;
    private int lastSector;
    protected final PointF pixelPosition;

    public RotationOverlay(ParameterOverlayView parameterOverlayView, PointChangeListener listener) {
        super(parameterOverlayView);
        this.normalizedPosition = new PointF();
        this.pixelPosition = new PointF();
        this.dragOffset = new PointF();
        this.listener = listener;
        Resources resources = getOverlayResources();
        this.ringDrawable = DrawableLoader.load(resources, 2131231186, null);
        this.shadowDrawable = DrawableLoader.load(resources, 2131231187, null);
        this.arrowDrawable = DrawableLoader.load(resources, 2131231188, null);
        this.setTint(0);
        // radius is the ring's larger intrinsic side. All three drawables share a square reaching
        // radius/2 each way from the origin, so translating to pixelPosition centers them; 96
        // gives (-48, -48, 48, 48).
        this.radius = Math.max(this.ringDrawable.getIntrinsicWidth(), this.ringDrawable.getIntrinsicHeight());
        Rect rect = new Rect(-this.radius / 2, -this.radius / 2, this.radius / 2, this.radius / 2);
        this.ringDrawable.setBounds(rect);
        this.shadowDrawable.setBounds(rect);
        this.arrowDrawable.setBounds(rect);
    }

    /**
     * Returns whichever of n, n - 360 and n + 360 is closest to n2, so an animation starting at n2
     * takes the short way round. For n 45 and n2 350 the distances are 305, 665 and 55, so 405 is
     * returned; n 315 and n2 0 give -45.
     */
    protected static int nearestAngle(int n, int n2) {
        int n3 = n + 360;
        int n4 = n - 360;
        int n5 = Math.abs(n - n2);
        int n6 = Math.abs(n4 - n2);
        n2 = Math.abs(n3 - n2);
        if (n5 < n6) {
            if (n5 < n2) {
                return n;
            }
        } else if (n6 < n2) {
            return n4;
        }
        return n3;
    }

    private final void setPositionFromPixel(float f, float f2) {
        RectF rectF = this.getOverlayBounds();
        // Both normalized and pixel coordinates are clamped, so a drag past an edge pins the
        // handle to that edge of the bounds.
        this.normalizedPosition.x = AppUtils.clampFloat((f - rectF.left) / rectF.width(), 0.0f, 1.0f);
        this.normalizedPosition.y = AppUtils.clampFloat((f2 - rectF.top) / rectF.height(), 0.0f, 1.0f);
        this.pixelPosition.x = AppUtils.clampFloat(f, rectF.left, rectF.right);
        this.pixelPosition.y = AppUtils.clampFloat(f2, rectF.top, rectF.bottom);
        this.invalidateOverlay();
    }

    private final void updatePixelFromNormal() {
        RectF rectF = this.getOverlayBounds();
        this.pixelPosition.x = rectF.left + this.normalizedPosition.x * rectF.width();
        this.pixelPosition.y = rectF.top + this.normalizedPosition.y * rectF.height();
    }

    private final boolean isInBounds() {
        // Compares against the view's size, not the overlay bounds.
        return this.pixelPosition.x >= 0.0f && this.pixelPosition.x <= (float) this.getOverlayWidth() && this.pixelPosition.y >= 0.0f && this.pixelPosition.y <= (float) this.getOverlayHeight();
    }

    private final boolean isNearHandle(float f, float f2) {
        // The reach is the full radius value, twice the half-size of the drawn square.
        return Math.hypot(f - this.pixelPosition.x, f2 - this.pixelPosition.y) < this.radius;
    }

    /**
     * A handle outside the view jumps to the touch and is reported. Otherwise the result is
     * whether the touch is near the handle, and a miss calls onRelease.
     */
    private final boolean handleTouch(float f, float f2) {
        if (!this.isInBounds()) {
            this.setPositionFromPixel(f, f2);
            this.listener.onPointChanged(this.normalizedPosition.x, this.normalizedPosition.y);
            return true;
        }
        boolean bl = this.isNearHandle(f, f2);
        if (!bl) {
            this.listener.onRelease();
        }
        return bl;
    }

    @Override
    public final boolean onTouchCancel() {
        return true;
    }

    /**
     * Unlike a drag, this clamps to the 0 to 1 range and repaints without calling the listener.
     */
    public final void setNormalized(float f, float f2) {
        this.normalizedPosition.x = AppUtils.clampFloat(f, 0.0f, 1.0f);
        this.normalizedPosition.y = AppUtils.clampFloat(f2, 0.0f, 1.0f);
        this.updatePixelFromNormal();
        this.invalidateOverlay();
    }

    public final void setTint(int n) {
        this.shadowDrawable.setColorFilter(n, PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public final boolean drawContent(Canvas canvas) {
        // pixelPosition is recomputed each frame so the handle follows bound changes; shadow and
        // arrow are drawn before the rotate so only the ring turns.
        this.updatePixelFromNormal();
        canvas.save();
        canvas.translate(this.pixelPosition.x, this.pixelPosition.y);
        this.shadowDrawable.draw(canvas);
        this.arrowDrawable.draw(canvas);
        canvas.rotate(this.rotation);
        this.ringDrawable.draw(canvas);
        canvas.restore();
        return true;
    }

    @Override
    public final boolean onLongPress(float f, float f2) {
        return this.handleTouch(f, f2);
    }

    @Override
    public final boolean onTouchEnd() {
        int n = this.lastSector;
        int n2 = this.getOverlayWidth();
        float f = this.getOverlayHeight();
        // Three quarters of radius is the edge margin. Bottom and top are checked before right and
        // left, so a corner picks 225 or 45, and the middle picks 0.
        float f2 = (float) this.radius * 3.0f / 4.0f;
        if (this.pixelPosition.y > f - f2) {
            n = RotationOverlay.nearestAngle(225, n);
        } else if (this.pixelPosition.y < f2) {
            n = RotationOverlay.nearestAngle(45, n);
        } else if (this.pixelPosition.x > (float) n2 - f2) {
            n = RotationOverlay.nearestAngle(135, n);
        } else if (this.pixelPosition.x < f2) {
            n = RotationOverlay.nearestAngle(315, n);
        } else {
            n = RotationOverlay.nearestAngle(0, n);
        }
        // The animator starts from the old lastSector, and lastSector is then wrapped into 0 to
        // 359. From 0 with the handle near the left edge, the target is -45, the animator runs
        // from 0 to -45, and lastSector becomes 315.
        if (n != this.lastSector) {
            AnimatorUpdater animatorUpdater = new AnimatorUpdater(this, 9);
            ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{this.lastSector, n});
            valueAnimator.setDuration(500);
            valueAnimator.addUpdateListener(animatorUpdater);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.start();
            this.lastSector = ((n %= 360) + 360) % 360;
        }
        return true;
    }

    @Override
    public final boolean onTouchDown(float f, float f2) {
        if (!this.isInBounds()) {
            this.setPositionFromPixel(f, f2);
        }
        // The offset is recorded before dragging is decided, so moves keep the finger's distance
        // from the handle. With the handle at (100, 100) and a touch at (110, 95), moving the
        // finger to (210, 195) places the handle at (200, 200).
        this.dragOffset.x = f - this.pixelPosition.x;
        this.dragOffset.y = f2 - this.pixelPosition.y;
        this.dragging = this.isNearHandle(f, f2);
        return true;
    }

    @Override
    public final boolean onTouchMove(float f, float f2) {
        if (this.dragging) {
            this.setPositionFromPixel(f - this.dragOffset.x, f2 - this.dragOffset.y);
            this.listener.onPointChanged(this.normalizedPosition.x, this.normalizedPosition.y);
        }
        return true;
    }

    @Override
    public final boolean onDirectionalStep(int n, float f, float f2) {
        return this.handleTouch(f, f2);
    }
}
