/*
 * Draws a stroked, anti-aliased rectangle along the overlay bounds, in a themed color and a stroke
 * width read from resources; setVisible only switches the layer active or inactive.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

/**
 * Frame around the photo that a geometry tool shows while the result would be cropped.
 */
public final class CropOverlay extends OverlayLayer {
    /**
     * The stroke style leaves the inside unpainted, so the photo shows through the frame.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropOverlay(ParameterOverlayView view) {
        super(view);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ThemeColors.getColor(getOverlayContext(), 2131100460));
        paint.setStrokeWidth(getOverlayResources().getDimensionPixelOffset(2131166054));
    }

    public void setVisible(boolean visible) {
        setActive(visible);
    }

    @Override
    public boolean drawContent(Canvas canvas) {
        canvas.drawRect(getOverlayBounds(), paint);
        return true;
    }
}
