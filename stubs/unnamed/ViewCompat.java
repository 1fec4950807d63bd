// Stands in for androidx fragment's SpecialEffectsController.Operation.State.from(View), reached
// under a rewritten name.
package unnamed;

import android.view.View;

public final class ViewCompat {
    /** Operation states: removed, visible, gone, invisible. */
    public static final int REMOVED = 0;
    public static final int VISIBLE = 1;
    public static final int GONE = 2;
    public static final int INVISIBLE = 3;

    private ViewCompat() {
    }

    /** The state a view shows: a fully transparent visible view counts as invisible. */
    public static int stateOf(View view) {
        if (view.getAlpha() == 0f && view.getVisibility() == View.VISIBLE) {
            return INVISIBLE;
        }
        switch (view.getVisibility()) {
            case View.VISIBLE:
                return VISIBLE;
            case View.INVISIBLE:
                return INVISIBLE;
            default:
                return GONE;
        }
    }
}
