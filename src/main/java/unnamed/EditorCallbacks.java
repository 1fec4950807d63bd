package unnamed;

/** Lets the children of a filter editor find the editor's visual element. */
public interface EditorCallbacks {
    AnalyticsEvent getAnalyticsEvent();
}
