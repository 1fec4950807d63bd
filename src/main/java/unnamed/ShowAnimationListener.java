/*
 * When the panel's show slide ends, clears the stored animator so hidePanel can start a slide
 * again, then tells the item selector it is shown.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ShowAnimationListener extends AnimatorListenerAdapter {
    final ToolPanel owner;

    public ShowAnimationListener(ToolPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ToolPanel.clearAnimator(owner);
        owner.itemSelector.onShown();
    }
}
