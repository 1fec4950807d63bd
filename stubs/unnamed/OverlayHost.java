// Stands in for androidx fragment's FragmentContainer: where a host's fragment views go.
package unnamed;

import android.view.View;

/** Where a host puts its fragments' views. */
public abstract class OverlayHost {
    /** The container view with this id, or null. */
    public abstract View findView(int id);

    /** True once the host has views to put fragments into. */
    public abstract boolean canHandle();
}
