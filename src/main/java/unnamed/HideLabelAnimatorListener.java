package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the filter name label when its fade-out ends and restores its alpha.
 */
final class HideLabelAnimatorListener extends AnimatorListenerAdapter {
	final ParameterEditFragment owner;
	public HideLabelAnimatorListener(ParameterEditFragment parameterEditFragment) {
		this.owner = parameterEditFragment;
	}
	@Override
	public final void onAnimationEnd(Animator animator) {
		// INVISIBLE keeps the label's layout space. Alpha is restored so showing
		// it again is fully opaque.
		this.owner.nameLabel.setVisibility(View.INVISIBLE);
		this.owner.nameLabel.setAlpha(1.0f);
	}
}
