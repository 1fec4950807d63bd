// Stand-in for the interface of the interaction-logging library for views with their own element.
package unnamed;

/** A view that supplies its own visual element. */
public interface VisualElementProvider {
    AnalyticsEvent getVisualElement();
}
