/*
 * When its animation finishes, hides the fragment's label view with INVISIBLE, which keeps the
 * view's layout space so nearby views do not shift.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideBottomAnimatorListener extends AnimatorListenerAdapter {
    final FilterEditorFragment owner;

    public HideBottomAnimatorListener(FilterEditorFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        owner.labelView.setVisibility(View.INVISIBLE);
    }
}
