// Stands in for the appcompat AlertDialog's theme lookup under a rewritten name: a non-zero theme
// is used as it is, otherwise the activity theme's alertDialogTheme.
package unnamed;

import android.content.Context;
import android.util.TypedValue;

public final class ds {
    private ds() {}

    public static int a(Context context, int themeResId) {
        if (((themeResId >>> 24) & 0xff) >= 1) {
            return themeResId;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }
}
