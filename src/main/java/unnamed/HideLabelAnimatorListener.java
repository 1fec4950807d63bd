package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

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
		// 4 is View.INVISIBLE, so the label keeps its layout space. Alpha is restored so showing
		// it again is fully opaque.
		this.owner.nameLabel.setVisibility(4);
		this.owner.nameLabel.setAlpha(1.0f);
	}
}
