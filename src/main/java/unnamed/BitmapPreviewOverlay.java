/*
 * Draws a colored veil over the overlay and, when a bitmap is set, leaves the overlay bounds
 * uncovered and paints the bitmap inside them, scaled to the bounds' width. A shared previewAlpha
 * scales the opacity of both veil and bitmap. startFadeOut animates it from 1 to 0, and its
 * OverlayAnimatorListener clears the bitmap when the fade ends or is cancelled. Nothing draws
 * until setOverlayColor supplies a color with a nonzero alpha byte.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.animation.AccelerateInterpolator;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

public final class BitmapPreviewOverlay extends OverlayLayer {
    private Bitmap bitmap;
    private final Rect bitmapBounds = new Rect();
    private final Matrix bitmapMatrix = new Matrix();
    private final Paint bitmapPaint = new Paint();
    private Paint overlayPaint;
    private float previewAlpha;

    public BitmapPreviewOverlay(ParameterOverlayView parameterOverlayView) {
        super(parameterOverlayView);
        this.previewAlpha = 1.0f;
        this.bitmapPaint.setFilterBitmap(true);
    }

    // Accessed by ObjectAnimator through the "previewAlpha" property.
    private float getPreviewAlpha() {
        return this.previewAlpha;
    }

    // Accessed by ObjectAnimator through the "previewAlpha" property.
    private void setPreviewAlpha(float f) {
        // Invalidating here makes every animator frame repaint with the new opacity.
        this.previewAlpha = f;
        invalidateOverlay();
    }

    public final void setOverlayColor(int n) {
        // A color whose alpha byte is zero, such as 0x00FF0000, drops the paint entirely, and
        // drawContent then returns false.
        if ((0xFF000000 & n) != 0) {
            this.overlayPaint = new Paint();
            this.overlayPaint.setColor(n);
        } else {
            this.overlayPaint = null;
        }
        invalidateOverlay();
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (this.bitmap != null) {
            this.bitmapBounds.set(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
        }
        invalidateOverlay();
    }

    public final void startFadeOut() {
        Animator animator = ObjectAnimator.ofFloat(this, "previewAlpha", new float[]{1.0f, 0});
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(300);
        animator.addListener(new OverlayAnimatorListener(this, 0));
        animator.start();
    }

    @Override
    public final boolean drawContent(Canvas canvas) {
        if (this.overlayPaint == null) {
            return false;
        }
        // The color's own alpha is replaced, so the veil's opacity comes from previewAlpha alone;
        // 0.5 gives 127.
        this.overlayPaint.setAlpha((int) (255.0f * this.previewAlpha));
        RectF overlayBounds = getOverlayBounds();
        if (this.bitmap == null || overlayBounds == null || overlayBounds.isEmpty()) {
            canvas.drawRect(0, 0, (float) getOverlayWidth(), (float) getOverlayHeight(), this.overlayPaint);
        } else {
            canvas.save();
            // DIFFERENCE clips the bounds out so the veil only surrounds the bitmap area; save and
            // restore keep that clip from hiding the bitmap drawn next.
            canvas.clipRect(overlayBounds, Region.Op.DIFFERENCE);
            canvas.drawRect(0, 0, (float) getOverlayWidth(), (float) getOverlayHeight(), this.overlayPaint);
            canvas.restore();
            int width = this.bitmap.getWidth();
            int height = this.bitmap.getHeight();
            float f = (float) width;
            // The first three matrix steps cancel out, so the bitmap's top-left lands on the
            // bounds' top-left before scaling.
            this.bitmapMatrix.setTranslate(-f / 2.0f, -((float) height) / 2.0f);
            this.bitmapMatrix.postRotate(0f);
            this.bitmapMatrix.postTranslate(f / 2.0f, ((float) height) / 2.0f);
            this.bitmapMatrix.postTranslate(overlayBounds.left, overlayBounds.top);
            // One factor for both axes keeps the aspect ratio: a 200-pixel-wide bitmap in
            // 400-pixel-wide bounds is drawn at 2x, so its height doubles whether or not that
            // matches the bounds' height.
            float width2 = overlayBounds.width() / f;
            this.bitmapMatrix.postScale(width2, width2, overlayBounds.left, overlayBounds.top);
            this.bitmapPaint.setAlpha((int) (this.previewAlpha * 255.0f));
            canvas.drawBitmap(this.bitmap, this.bitmapMatrix, this.bitmapPaint);
        }
        return true;
    }
}
