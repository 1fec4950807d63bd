/*
 * Refreshes the presenter's state when the watched view attaches to a window. It then completes
 * transitions on the parent of the presenter's host view, using the panel's manager. Detaching
 * does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

final class ViewAttachListener implements View.OnAttachStateChangeListener {
    final Panel owner;
    final Presenter presenter;

    public ViewAttachListener(Panel panel, Presenter presenter) {
        owner = panel;
        this.presenter = presenter;
    }

    public final void onViewAttachedToWindow(View v) {
        presenter.updateState();
        // The cast throws if the host view's parent is not a ViewGroup. The state update runs
        // before the transitions are completed.
        ViewTransitions.forContainer((ViewGroup) presenter.host.getView().getParent(), owner.manager).complete();
    }

    public final void onViewDetachedFromWindow(View v) {

    }
}
