package unnamed;

import android.graphics.Bitmap;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

/** Filter type lookup, enum checks and the image preparation of the auto tools. */
public final class MathUtils {
    /** Longer side, in pixels, of the image the auto rotate and auto perspective tools analyse. */
    private static final int ANALYSIS_SIZE = 1024;

    private MathUtils() {
    }

    /** As in Checks: any non-negative number is a known enum value. */
    public static boolean isValidForFilter1(int code) {
        return code >= 0;
    }

    /** The filter type, or 0 for no filter. */
    public static int filterTypeOf(FilterParameter parameter) {
        return parameter != null ? parameter.getFilterType() : 0;
    }

    /** The logging visibility kind for a number: itself when valid (positive), else 0. */
    public static int toIndex(int kind) {
        return kind > 0 ? kind : 0;
    }

    /**
     * An ARGB_8888 copy of the bitmap whose longer side is at most ANALYSIS_SIZE; the bitmap
     * itself when it already is one.
     */
    public static Bitmap analyzeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = Math.min(1.0f, ANALYSIS_SIZE / (float) Math.max(width, height));
        if (scale < 1.0f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }
        return bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }
}
