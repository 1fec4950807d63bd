/*
 * Switches a before/after comparison on and off as a long press starts and ends. Mode 0 targets
 * the filter stack screen: it renders the preview from the original or the current state and
 * rebinds every visible card to the matching step. Any other mode targets the main edit activity,
 * logs a compare event and applies the edit state again with its show-original flag updated. In
 * both modes, a string is announced for accessibility when the press begins.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.snapseed.activities.edit.MainActivity;
import com.google.android.apps.snapseed.activities.filterstack.FilterStackActivity;

import java.util.List;

public final class ToggleStateListener implements LongPressCallback {
	private final int mode;
	public final NightModeActivity target;


	public ToggleStateListener(NightModeActivity target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void onLongPressChanged(boolean pressed) {
		if (this.mode != 0) {
			MainActivity activity = (MainActivity) this.target;
			// Ignored while the source loads or when the pressed state hasn't changed, so each
			// change is logged once.
			if (activity.loadingSource || pressed == activity.showingOriginal) {
				return;
			}
			activity.valueHolder.logEvent(EventCodes.COMPARE);
			activity.showingOriginal = pressed;
			activity.applyEditState(null);
			if (activity.showingOriginal) {
				AccessibilityAnnouncer.announceString(activity.overlayContainer, 2131886358);
			}
			return;
		}
		FilterStackActivity stack = (FilterStackActivity) this.target;
		// Ignored before the preview has loaded or when the pressed state is unchanged.
		if ((!stack.previewLoaded) || stack.showingOriginal == pressed) {
			return;
		}
		stack.renderPreview(pressed ? stack.compareStates.getOriginalState() : stack.compareStates.getState());
		stack.showingOriginal = pressed;
		List cards = stack.compareStates.getFilterList();
		// Cards are bound to the original step while pressed and to the current step on release.
		int state = pressed ? stack.compareStates.originalStep : stack.compareStates.currentStep;
		for (int i = 0; i < stack.itemContainer.getChildCount(); i++) {
			View child = stack.itemContainer.getChildAt(i);
			// Each card's tag must be an Integer filter id; a missing tag throws when unboxed.
			int filterId = (Integer) child.getTag();
			stack.bindCard(child, state, FilterStackActivity.filterAt(cards, filterId), filterId);
		}
		if (stack.showingOriginal) {
			AccessibilityAnnouncer.announceString(stack.hintText, 2131886358);
		}
	}
}
