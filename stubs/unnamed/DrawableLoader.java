// Stands in for the support library's ResourcesCompat/ContextCompat drawable loading under a
// rewritten name.
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;

public class DrawableLoader {
    protected DrawableLoader() {}

    public static Drawable getDrawable(Resources res, int resId, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(res, resId, theme);
    }

    public static Drawable load(Resources res, int resId, Resources.Theme theme) {
        return getDrawable(res, resId, theme);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
