// Stands in for the support library's ExploreByTouchHelper as the code extends it under
// rewritten names (android.support.v4.widget.ExploreByTouchHelper): subclasses fill an xe node
// and take a two-argument action; the real helper does the rest.
package unnamed;

import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.widget.ExploreByTouchHelper;
import android.view.View;

public abstract class CropCallback extends ExploreByTouchHelper {
    public CropCallback(View host) {
        super(host);
    }

    @Override
    protected final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        onPopulateNodeForVirtualView(virtualViewId, new xe(node.unwrap()));
    }

    @Override
    protected final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        return onPerformActionForVirtualView(virtualViewId, action);
    }

    /** Fills the node of a virtual view: its bounds and description at least. */
    protected abstract void onPopulateNodeForVirtualView(int virtualViewId, xe node);

    public abstract boolean onPerformActionForVirtualView(int virtualViewId, int action);
}
