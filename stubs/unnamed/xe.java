// Stands in for the support library's AccessibilityNodeInfoCompat under its rewritten name xe,
// the node an ExploreByTouchHelper fills (see AccessibilityNode).
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public class xe extends AccessibilityNode {
    public xe(AccessibilityNodeInfo info) {
        super(info);
    }
}
