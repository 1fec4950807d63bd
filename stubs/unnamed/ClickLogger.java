// Stand-in for the interaction logger of the interaction-logging library.
package unnamed;

import android.view.View;

/** Logs an interaction with a view's visual element (the tag set by AppUtils.setVisualElement). */
public final class ClickLogger {
    private final View view;

    public ClickLogger(View view) {
        this.view = view;
    }

    public ClickLogger() {
        this(null);
    }

    public void log(int interaction) {
        logClick(interaction, view);
    }

    public void logClick(int interaction, View view) {
        if (view == null) {
            return;
        }
        AnalyticsEventBuilder path = new AnalyticsEventBuilder();
        Object element = view.getTag(2131296371);
        if (element instanceof AnalyticsEvent) {
            path.add((AnalyticsEvent) element);
        }
        path.addFromContext(view.getContext());
        AppUtils.logVisualElementEvent(view.getContext(), interaction, path);
    }
}
