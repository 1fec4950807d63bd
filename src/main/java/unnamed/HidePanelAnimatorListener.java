/*
 * After the hide animation ends, makes the item selector invisible, passes the panel to
 * clearPanelAnimator, then reports false to any registered callbacks.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the item selector after the panel's hide animation and notifies the listener.
 */
final class HidePanelAnimatorListener extends AnimatorListenerAdapter {
	final CropToolPanel panel;
	public HidePanelAnimatorListener(CropToolPanel cropToolPanel) {
		this.panel = cropToolPanel;
	}
	@Override
	public final void onAnimationEnd(Animator animator) {
		this.panel.itemSelector.setVisibility(View.INVISIBLE);
		CropToolPanel.clearPanelAnimator(this.panel);
		ToolPanelListener callbacks = this.panel.callbacks;
		// With ParameterEditFragment registered, this makes it drop its overlay touch handler.
		if (callbacks != null) {
			callbacks.onPanelVisibilityChanged(false);
		}
	}
}
