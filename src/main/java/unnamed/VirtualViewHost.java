package unnamed;

import android.os.Bundle;

/**
 * Supplies nodes and actions for a virtual view hierarchy. The default
 * implementations provide nothing.
 */
public class VirtualViewHost {

    public final Object provider;

    public VirtualViewHost(Object provider) {
        this.provider = provider;
    }

    public AccessibilityNode getVirtualView(int virtualViewId) {
        return null;
    }

    public AccessibilityNode getFocusedVirtualView(int focus) {
        return null;
    }

    public boolean performVirtualAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * Builds its own HostNodeProvider bound to this host, while the other constructor takes one
     * from the caller.
     */
    public VirtualViewHost() {
        provider = new AccessibilityNodeProviderAdapter(this);
    }
}
