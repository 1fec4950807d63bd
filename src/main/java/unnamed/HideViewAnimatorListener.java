/*
 * Animation-end callback that makes the fragment's scale view invisible once its animation
 * completes; INVISIBLE keeps the view's space in the layout.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideViewAnimatorListener extends AnimatorListenerAdapter {
    final FilterEditorFragment owner;

    public HideViewAnimatorListener(FilterEditorFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        owner.scaleView.setVisibility(View.INVISIBLE);
    }
}
