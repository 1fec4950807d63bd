/*
 * Loads the drawable once at construction and sizes it to its intrinsic bounds, then draws it
 * centred on each frame while the inherited alpha is above zero.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

/** Help overlay showing one drawable at the centre until the first touch fades it out. */
public final class DrawableOverlay extends FadingOverlay {
    private final Drawable drawable;

    public DrawableOverlay(ParameterOverlayView view, int drawableRes) {
        super(view);
        drawable = getOverlayContext().getDrawable(drawableRes);
        setBoundsToIntrinsic(drawable);
    }

    @Override
    public boolean drawContent(Canvas canvas) {
        if (alpha == 0) {
            return false;
        }
        // The drawable is centred by subtracting half its intrinsic size: a 48-pixel-wide drawable
        // at centre x 200 starts at x 176.
        drawAt(canvas, drawable, alpha, Math.round(getCenterX() - drawable.getIntrinsicWidth() / 2f),
                Math.round(getCenterY() - drawable.getIntrinsicHeight() / 2f));
        return true;
    }
}
