// Stand-in for the element path of the interaction-logging library: the elements of one logged
// interaction (innermost first) and the context it happened in.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects the visual elements and the context of one interaction before it is logged. */
public class AnalyticsEventBuilder {
    public final List<AnalyticsEvent> elements = new ArrayList<>();
    public Object context;

    public AnalyticsEventBuilder add(AnalyticsEvent element) {
        elements.add(element);
        return this;
    }

    public AnalyticsEventBuilder addEvent(AnalyticsEvent element) { return add(element); }

    public AnalyticsEventBuilder addElement(AnalyticsEvent element) { return add(element); }

    public AnalyticsEventBuilder setEvent(AnalyticsEvent element) { return add(element); }

    /** Sets the context and appends the root element attached to it, if any. */
    public AnalyticsEventBuilder addFromContext(Object context) {
        this.context = context;
        AnalyticsEvent root = AnalyticsTracker.rootOf(context);
        if (root != null) {
            elements.add(root);
        }
        return this;
    }

    public AnalyticsEventBuilder addContext(Object context) { return addFromContext(context); }

    public AnalyticsEventBuilder attachContext(Object context) { return addFromContext(context); }

    public AnalyticsEventBuilder setContext(Object context) { return addFromContext(context); }

    public AnalyticsEventBuilder addParents(Object context) { return addFromContext(context); }

    public AnalyticsEventBuilder addSource(Object context) { return addFromContext(context); }

    public AnalyticsEventBuilder attach(Object context) { return addFromContext(context); }

    public AnalyticsEventBuilder attachTo(Object context) { return addFromContext(context); }

    public AnalyticsEventBuilder setVisualContext(Object context) { return addFromContext(context); }

    @Override
    public String toString() {
        String where = context == null ? "" : " in " + context.getClass().getSimpleName();
        return elements + where;
    }
}
