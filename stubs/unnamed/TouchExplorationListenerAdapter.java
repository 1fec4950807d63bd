// Stands in for the support library's TouchExplorationStateChangeListenerWrapper
// (android.support.v4.view.accessibility.AccessibilityManagerCompat): the platform listener
// registered for the app's touch-exploration listener. Two adapters of one listener are equal,
// so a new adapter removes the one registered before.
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListenerAdapter implements AccessibilityManager.TouchExplorationStateChangeListener {
    private final Object listener;

    public TouchExplorationListenerAdapter(Object listener) {
        this.listener = listener;
    }

    /** The cached touch-exploration state is stale; the next query reads it again. */
    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        AccessibilityAnnouncer.touchStateStale = true;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TouchExplorationListenerAdapter
                && listener.equals(((TouchExplorationListenerAdapter) other).listener);
    }

    @Override
    public int hashCode() {
        return listener.hashCode();
    }
}
