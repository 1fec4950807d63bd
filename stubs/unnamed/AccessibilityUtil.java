// Stands in for the support library's TooltipCompat under its rewritten name
// (android.support.v7.widget.TooltipCompat).
package unnamed;

import android.support.v7.widget.TooltipCompat;
import android.view.View;

public final class AccessibilityUtil {
    private AccessibilityUtil() {
    }

    public static void setTooltipText(View view, CharSequence text) {
        TooltipCompat.setTooltipText(view, text);
    }
}
