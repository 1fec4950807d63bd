// Stand-in for the root visual-element binding of the interaction-logging library.
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/** Attaches a root visual element to a screen (its binder, context or activity). */
public class AnalyticsTracker {
    private static final Map<Object, AnalyticsEvent> ROOTS = new WeakHashMap<>();
    private final AnalyticsEvent root;

    public AnalyticsTracker(AnalyticsEvent root) {
        this.root = root;
    }

    public AnalyticsTracker(ScreenType tag) {
        this(new AnalyticsEvent(tag));
    }

    /** Returns the root element attached to the given owner, or null. */
    static synchronized AnalyticsEvent rootOf(Object owner) {
        return owner == null ? null : ROOTS.get(owner);
    }

    public void attachTo(Object owner) {
        if (owner != null) {
            synchronized (AnalyticsTracker.class) {
                ROOTS.put(owner, root);
            }
        }
    }

    public void attach(Object owner) { attachTo(owner); }

    public void bindTo(Object owner) { attachTo(owner); }
}
