// Stands in for androidx fragment's SpecialEffectsController: the pending view operations of one
// fragment container. Here the real support manager runs them, so completing them runs its
// pending transactions.
package unnamed;

import android.view.ViewGroup;

public final class ViewTransitions {
    private final FragmentManager manager;

    private ViewTransitions(FragmentManager manager) {
        this.manager = manager;
    }

    public static ViewTransitions forContainer(ViewGroup container, FragmentManager manager) {
        return new ViewTransitions(manager);
    }

    public void complete() {
        manager.execPendingActions(true);
    }
}
