/*
 * Accessibility delegate that keeps the default node info and then adds a long-click action, so
 * accessibility services offer a long press on the view it serves.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

final class LongClickAccessibilityDelegate extends View.AccessibilityDelegate {
    public LongClickAccessibilityDelegate() {
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        accessibilityNodeInfo.addAction(AccessibilityNodeInfo.ACTION_LONG_CLICK);
    }
}
