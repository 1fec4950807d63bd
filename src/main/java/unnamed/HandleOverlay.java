/*
 * Draws four corner-handle drawables as a fading help hint over the overlay area. Each handle is
 * centred on a point inset one sixth of the width and height from the overlay bounds. All four
 * share the alpha driven by FadingOverlay, and nothing is drawn once that alpha reaches 0.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

/**
 * An overlay that draws handles for some overlay content.
 */
public final class HandleOverlay extends FadingOverlay {
    private final Drawable handleTopLeft;
    private final Drawable handleTopRight;
    private final Drawable handleBottomLeft;
    private final Drawable handleBottomRight;

    public HandleOverlay(ParameterOverlayView view) {
        super(view);

        // The four handle drawables are loaded in the constructor and sized once to their
        // intrinsic bounds, so drawing only needs to translate them.
        Resources resources = getOverlayResources();
        handleTopLeft = DrawableLoader.getDrawable(resources, 2131231191, null);
        handleTopRight = DrawableLoader.getDrawable(resources, 2131231190, null);
        handleBottomLeft = DrawableLoader.getDrawable(resources, 2131231193, null);
        handleBottomRight = DrawableLoader.getDrawable(resources, 2131231192, null);

        setBoundsToIntrinsic(handleTopLeft);
        setBoundsToIntrinsic(handleTopRight);
        setBoundsToIntrinsic(handleBottomLeft);
        setBoundsToIntrinsic(handleBottomRight);
    }

    @Override
    public final boolean drawContent(Canvas canvas) {
        if (alpha == 0) {
            return false;
        }

        RectF bounds = getOverlayBounds();
        // Half the top-left handle's size centres all four handles. Integer division rounds down,
        // so a 41 px handle gives an offset of 20.
        int halfWidth = handleTopLeft.getIntrinsicWidth() / 2;
        int halfHeight = handleTopLeft.getIntrinsicHeight() / 2;
        // Insets of one sixth: for bounds 0..600 by 0..300, the handle centres are at x 100 and
        // 500 and y 50 and 250. A 40 px handle therefore has its top-left corner drawn at (80,
        // 30).
        float left = bounds.left + bounds.width() * 0.16666667F;
        float right = bounds.right - bounds.width() * 0.16666667F;
        float top = bounds.top + bounds.height() * 0.16666667F;
        float bottom = bounds.bottom - bounds.height() * 0.16666667F;

        drawAt(canvas, handleTopLeft, alpha, (int) (left - halfWidth), (int) (top - halfHeight));
        drawAt(canvas, handleTopRight, alpha, (int) (right - halfWidth), (int) (top - halfHeight));
        drawAt(canvas, handleBottomLeft, alpha, (int) (left - halfWidth), (int) (bottom - halfHeight));
        drawAt(canvas, handleBottomRight, alpha, (int) (right - halfWidth), (int) (bottom - halfHeight));

        // Returns true only when the handles were actually drawn, and false while fully faded.
        return true;
    }
}
