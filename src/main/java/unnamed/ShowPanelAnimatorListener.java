/*
 * When the panel's show animation ends, passes the panel to CropToolPanel.clearPanelAnimator and
 * then tells the item selector it has been shown.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Finishes the panel's show animation.
 */
final class ShowPanelAnimatorListener extends AnimatorListenerAdapter {
	final CropToolPanel panel;
	public ShowPanelAnimatorListener(CropToolPanel cropToolPanel) {
		this.panel = cropToolPanel;
	}
	@Override
	public final void onAnimationEnd(Animator animator) {
		CropToolPanel.clearPanelAnimator(this.panel);
		this.panel.itemSelector.onShown();
	}
}
