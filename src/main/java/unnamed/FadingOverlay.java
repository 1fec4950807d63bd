/*
 * Base overlay layer for help graphics that fade out once the user starts interacting. The alpha
 * field starts fully opaque and is what subclasses read when drawing. A 500 ms decelerating
 * animator running from 255 to 0 reports each frame to its registered update listener. The first
 * touch or rotate gesture starts that animator. The static helpers size a drawable and paint it at
 * an offset with a given alpha.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.animation.DecelerateInterpolator;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

public class FadingOverlay extends OverlayLayer {
    /**
     * Starts at 255; drawing subclasses treat 0 as fully faded and skip drawing.
     */
    public int alpha = 255;
    public final ValueAnimator fadeAnimator = ValueAnimator.ofInt(255, 0);

    public FadingOverlay(ParameterOverlayView view) {
        super(view);

        // Half a second with deceleration, so the fade slows as it approaches full transparency.
        fadeAnimator.setDuration(500);
        fadeAnimator.setInterpolator(new DecelerateInterpolator());
        fadeAnimator.addUpdateListener(new AnimatorUpdater(this, 2));
    }

    /**
     * Gives the drawable bounds of (0, 0) to its intrinsic size, so drawAt can position it by
     * translating the canvas alone.
     */
    protected static void setBoundsToIntrinsic(Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    /**
     * Sets the alpha on the drawable itself, then translates a saved canvas. For example, bounds
     * of 0..40 drawn at (80, 30) cover 80..120 by 30..70. The restore keeps the translation from
     * leaking into later draws on the same canvas.
     */
    protected static final void drawAt(Canvas canvas, Drawable drawable, int alpha, int x, int y) {
        drawable.setAlpha(alpha);
        canvas.save();
        canvas.translate(x, y);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final boolean onRotateStart(float x1, float y1, float x2, float y2) {
        // The fade starts only while alpha is still 255, so once alpha has moved off 255, later
        // gestures do not restart it.
        if (alpha == 255) {
            fadeAnimator.start();
        }

        // Returns false so the gesture is not reported as handled here, and other layers can still
        // respond to it.
        return false;
    }

    @Override
    public final boolean onTouchDown(float x, float y) {
        if (alpha == 255) {
            fadeAnimator.start();
        }

        return false;
    }
}
