// Stand-in for the visual element of the interaction-logging library: a node that carries a tag.
package unnamed;

/** A visual element: one node of a logged element path, named by its tag. */
public class AnalyticsEvent {
    public final ScreenType tag;

    public AnalyticsEvent(ScreenType tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return String.valueOf(tag);
    }
}
