// Stands in for the support library's ListViewAutoScrollHelper under a rewritten name: the state
// that its scroll runnable (DeferredAction kind 0) reads while it scrolls a list.
package unnamed;

import android.view.View;
import android.widget.ListView;

public final class ListAutoScroller {
    public boolean animating;
    public boolean needsStart;
    public boolean needsCancel;
    public final ScrollAnimationState scrollState = new ScrollAnimationState();
    public final View targetView;
    public final ListView listView;

    public ListAutoScroller(ListView listView) {
        this.listView = listView;
        this.targetView = listView;
    }

    /** Whether the list can still scroll in the direction being scrolled. */
    public boolean shouldAnimate() {
        float scale = scrollState.scale;
        return scale != 0 && listView.canScrollList(scale > 0 ? 1 : -1);
    }

    public static float clamp(float value, float min, float max) {
        return value > max ? max : value < min ? min : value;
    }
}
