// Stands in for androidx fragment's SpecialEffectsController.Operation: the state a fragment's
// view is to end in.
package unnamed;

import android.support.v4.app.Fragment;

public class ViewHolderState {
    public final Fragment fragment;
    /** One of the ViewCompat states. */
    public final int finalState;

    public ViewHolderState(Fragment fragment, int finalState) {
        this.fragment = fragment;
        this.finalState = finalState;
    }
}
