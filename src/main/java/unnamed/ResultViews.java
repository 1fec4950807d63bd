package unnamed;

import android.view.View;

/**
 * The progress and empty-state views of a list screen.
 */
public final class ResultViews {
    public View progressView;
    public View emptyView;
}
