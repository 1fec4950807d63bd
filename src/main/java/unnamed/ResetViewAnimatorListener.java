/*
 * When its animation ends, hides the filter name view and restores its alpha to 1, so a later show
 * is not stuck at the alpha the animation left.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ResetViewAnimatorListener extends AnimatorListenerAdapter {
    final FilterEditorFragment owner;

    public ResetViewAnimatorListener(FilterEditorFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        owner.filterNameView.setVisibility(View.INVISIBLE);
        owner.filterNameView.setAlpha(1.0f);
    }
}
