// Stand-in for the interaction event of the interaction-logging library.
package unnamed;

/** One logged interaction: its type (4 = tap, -1 = impression) and its element path. */
public final class VisualElementEvent {
    public final int eventType;
    public final AnalyticsEventBuilder path;

    public VisualElementEvent(int eventType, AnalyticsEventBuilder path) {
        this.eventType = eventType;
        this.path = path;
    }

    @Override
    public String toString() {
        return "interaction " + eventType + " " + path;
    }
}
