// Stands in for the support palette library's ColorCutQuantizer: hands the pixels to Palette.
package unnamed;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

import java.util.ArrayList;
import java.util.List;

/** Quantizes pixels into at most 16 colour swatches, skipping colours a filter refuses. */
public final class PixelAnalyzer {
    public final List swatches = new ArrayList();

    public PixelAnalyzer(int[] pixels, SwatchFilter[] filters) {
        Bitmap bitmap = Bitmap.createBitmap(pixels, pixels.length, 1, Bitmap.Config.ARGB_8888);
        Palette.Builder builder = new Palette.Builder(bitmap).resizeBitmapArea(pixels.length).clearFilters();
        if (filters != null) {
            for (SwatchFilter filter : filters) {
                builder.addFilter(filter::isAllowed);
            }
        }
        for (Palette.Swatch swatch : builder.generate().getSwatches()) {
            swatches.add(new Swatch(swatch));
        }
    }
}
