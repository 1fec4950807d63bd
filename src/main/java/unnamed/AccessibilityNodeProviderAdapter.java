/*
 * Adapts the platform AccessibilityNodeProvider to a VirtualViewHost. Node lookups and focus
 * searches ask the host for an AccessibilityNode and return its info, or null when the host has
 * none. Actions go straight to the host, and text search always returns null.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {

    /**
     * Receives every delegated call; the base VirtualViewHost answers null or false to all of
     * them.
     */
    final VirtualViewHost host;

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        final var node = host.getVirtualView(virtualViewId);
        if (node == null) {
            return null;
        }

        return node.info;
    }

    public AccessibilityNodeProviderAdapter(VirtualViewHost host) {
        this.host = host;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return host.performVirtualAction(
                virtualViewId,
                action,
                arguments
        );
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        final var node = host.getFocusedVirtualView(focus);
        if (node == null) {
            return null;
        }

        return node.info;
    }
}
