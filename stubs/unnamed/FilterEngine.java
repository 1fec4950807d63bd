// Stand-in for the native render engine: applying a filter list returns a plain copy of the input
// bitmap, scaled down by the sample factor asked for.
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.List;

/** Applies filter lists to bitmaps, one render at a time per engine lock. */
public final class FilterEngine {

    public static final FilterEngine instance = new FilterEngine();

    public final Object lock = new Object();

    public FilterEngine() {}

    /**
     * Renders the filters over the image. params holds the source image extras; sampleSize 1 keeps
     * the size, 2 halves each side and so on.
     */
    public Bitmap apply(Bitmap image, Bundle params, List filters, int sampleSize) {
        synchronized (lock) {
            int width = Math.max(1, image.getWidth() / Math.max(1, sampleSize));
            int height = Math.max(1, image.getHeight() / Math.max(1, sampleSize));
            if (width == image.getWidth() && height == image.getHeight()) {
                return image.copy(Bitmap.Config.ARGB_8888, false);
            }
            return Bitmap.createScaledBitmap(image, width, height, true);
        }
    }
}
