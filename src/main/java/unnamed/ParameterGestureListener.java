/*
 * Interprets taps on the parameter panel. With touch exploration off, a double tap returns the
 * current preset to its default step, reapplies it through the owning ParameterEditFragment and
 * logs an analytics event, while a single tap only logs. With touch exploration on, double taps
 * are left unhandled and a single tap opens the presenter's dialog.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Handles taps on the parameter panel: double tap resets the preset, single tap opens the dialog when touch exploration is on.
 */
final class ParameterGestureListener extends GestureDetector.SimpleOnGestureListener {
	final CropToolPanel panel;
	public ParameterGestureListener(CropToolPanel cropToolPanel) {
		this.panel = cropToolPanel;
	}
	@Override
	public final boolean onDoubleTap(MotionEvent motionEvent) {
		HostActivity activity = this.panel.hostActivity();
		if (activity != null && !AccessibilityAnnouncer.isTouchExplorationEnabled2(activity)) {
			CropToolPanel cropToolPanel = this.panel;
			SliderDialog presenter = cropToolPanel.presenter;
			if (presenter != null) {
				// The presenter must be a ParameterSelectorCallback, as ParameterEditFragment
				// installs it.
				ParameterEditFragment owner = ((ParameterSelectorCallback) presenter).owner;
				ParameterPreset p = owner.getCurrentOption();
				// Presets are shared static instances, so this resets the step everywhere that
				// preset is used.
				p.index = p.defaultIndex;
				owner.applyOption(p);
			}
			android.content.Context context = cropToolPanel.context;
			AnalyticsEventBuilder event = new AnalyticsEventBuilder();
			event.add(new AnalyticsEvent(EventCodes.PARAMETER_DOUBLE_TAP));
			event.addParents(cropToolPanel.context);
			AppUtils.logVisualElementEvent(context, 4, event);
			return true;
		}
		return false;
	}
	@Override
	public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
		HostActivity activity = this.panel.hostActivity();
		if (activity == null) {
			return false;
		}
		if (AccessibilityAnnouncer.isTouchExplorationEnabled2(activity)) {
			this.panel.presenter.showDialog(activity);
		} else {
			BaseFragment panel = this.panel;
			AnalyticsEventBuilder event = new AnalyticsEventBuilder();
			event.add(new AnalyticsEvent(EventCodes.PARAMETER_TAP));
			event.addParents(this.panel.context);
			AppUtils.logVisualElementEvent(panel.context, 4, event);
		}
		return true;
	}
}
