/*
 * Runs when the tool panel's hide slide ends. It makes the item selector invisible and clears the
 * panel's stored animator, so a later slide may start. Then it reports the panel as hidden to any
 * panel listener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideAnimationListener extends AnimatorListenerAdapter {
    final ToolPanel owner;

    public HideAnimationListener(ToolPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.owner.itemSelector.setVisibility(View.INVISIBLE);
        ToolPanel.clearAnimator(owner);
        if (this.owner.panelListener != null) {
            this.owner.panelListener.onPanelVisibilityChanged(false);
        }
    }
}
