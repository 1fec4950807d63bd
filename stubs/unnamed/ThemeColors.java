// Stands in for the support library's ContextCompat/AppCompatResources colour lookups, which the
// code reaches under several rewritten class names (see the one-line subclasses beside this file).
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;

public class ThemeColors {
    protected ThemeColors() {}

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static int resolveColor(Context context, int resId) {
        return getColor(context, resId);
    }

    public static int get(Context context, int resId) {
        return getColor(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }
}
