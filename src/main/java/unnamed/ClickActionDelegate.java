/*
 * Relabels the click action for accessibility. Each node it initializes gets a click action with
 * the standard click ID but a label from a string resource.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

final class ClickActionDelegate extends View.AccessibilityDelegate {
    public ClickActionDelegate() {
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        accessibilityNodeInfo.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK.getId(), view.getContext().getString(2131886633)));
    }
}
