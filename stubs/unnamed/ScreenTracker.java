// Stand-in for the screen-impression logger of the interaction-logging library; it logs nothing.
package unnamed;

/** Observes a fragment's lifecycle for screen impressions. */
public final class ScreenTracker {
    public final Object lifecycle;

    public ScreenTracker(Object lifecycle) {
        this.lifecycle = lifecycle;
    }
}
