/*
 * Adapts overlay callbacks to one of three targets chosen by mode. Mode 0 hides a filter stack
 * activity's hint text, and mode 1 makes the main activity's overlay container invisible. Any
 * other mode sends hide and reset to a TutorialFragment. Show and dismiss do the same thing for
 * modes 0 and 1; hide and reset do nothing for those modes.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.snapseed.activities.edit.MainActivity;
import com.google.android.apps.snapseed.activities.filterstack.FilterStackActivity;

public final class ActionCallbackAdapter implements OverlayCallbacks {
	private final int mode;
	/**
	 * Cast by mode in each callback, so a target of the wrong type throws ClassCastException when
	 * the first matching callback runs.
	 */
	final Object target;


	public ActionCallbackAdapter(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void onShow() {
		int mode = this.mode;
		if (mode != 0) {
			if (mode != 1) {
				return;
			}
			((MainActivity) this.target).overlayContainer.setVisibility(View.INVISIBLE);
		} else {
			((FilterStackActivity) this.target).hintText.hide();
		}
	}

	@Override
	public final void onHide() {
		int mode = this.mode;
		if (mode == 0 || mode == 1) {
		} else {
			((TutorialFragment) this.target).handleHide();
		}
	}

	@Override
	public final void onReset() {
		int mode = this.mode;
		if (mode == 0 || mode == 1) {
		} else {
			((TutorialFragment) this.target).handleReset();
		}
	}

	@Override
	public final void onDismiss() {
		int mode = this.mode;
		if (mode != 0) {
			if (mode != 1) {
				return;
			}
			((MainActivity) this.target).overlayContainer.setVisibility(View.INVISIBLE);
		} else {
			((FilterStackActivity) this.target).hintText.hide();
		}
	}
}
