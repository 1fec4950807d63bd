// Stand-in for the view tracker of the interaction-logging library; it tracks nothing here.
package unnamed;

import android.view.View;

/** Tracks the visual elements under a root view. */
public final class VisualElementTracker {
    public final View root;

    public VisualElementTracker(View root) {
        this.root = root;
    }
}
