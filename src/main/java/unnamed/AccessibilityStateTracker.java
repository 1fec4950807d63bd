/*
 * Marks AccessibilityAnnouncer's cached state stale on every system change, so the next
 * isAccessibilityEnabled call queries again.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityStateTracker
        implements AccessibilityManager.AccessibilityStateChangeListener {

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        AccessibilityAnnouncer.accessibilityStateStale = true;
    }
}
