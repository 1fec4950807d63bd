package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Adds the long-click action to the node info of the view.
 */
final class AccessibilityClickDelegate extends View.AccessibilityDelegate {
    public AccessibilityClickDelegate() {
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        // 32 is AccessibilityNodeInfo.ACTION_LONG_CLICK, which announces long-press to
        // accessibility services.
        accessibilityNodeInfo.addAction(32);
    }
}
