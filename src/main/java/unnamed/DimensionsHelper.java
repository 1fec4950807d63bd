/*
 * Converts two fixed dp sizes to pixels once and caches them in a lazily created shared instance.
 * Static helpers answer screen-width, accent-colour and layout-direction queries from a Context.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DimensionsHelper {
    private static DimensionsHelper instance;
    public final float tenDp;
    public final float thirtyDp;

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so at density 2.0 tenDp is 20 px and thirtyDp is 60
     * px.
     */
    private DimensionsHelper(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        tenDp = TypedValue.applyDimension(1, 10.0f, metrics);
        thirtyDp = TypedValue.applyDimension(1, 30.0f, metrics);
    }

    /**
     * The first caller's Context fixes the values; later contexts are ignored. There is no
     * synchronization around the null check.
     */
    public static DimensionsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DimensionsHelper(context);
        }
        return instance;
    }

    public static boolean isSmallScreen(Context context) {
        // The split is on the smallest width: 599 dp counts as small, 600 dp does not.
        return context.getResources().getConfiguration().smallestScreenWidthDp < 600;
    }

    public static int getAccentColor(Context context) {
        TypedArray attrs = context.obtainStyledAttributes(new int[]{2130968834});
        // The second argument is returned when the theme does not resolve the attribute; recycle
        // must come after the read.
        int color = attrs.getColor(0, -65281);
        attrs.recycle();
        return color;
    }

    public static boolean isRtl(Context context) {
        // 1 is View.LAYOUT_DIRECTION_RTL.
        return context.getResources().getConfiguration().getLayoutDirection() == 1;
    }
}
