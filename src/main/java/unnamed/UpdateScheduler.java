package unnamed;

import com.google.android.libraries.snapseed.insights.insightspanelactivity.InsightsPanelActivity;

/** The insights panel's step once its first layout is done. */
public final class UpdateScheduler {
    private UpdateScheduler() {}

    /** listener.target is the InsightsPanelActivity whose layout has settled. */
    public static void runScheduled(LayoutListener listener) {
        ((InsightsPanelActivity) listener.target).onFirstLayout();
    }
}
