/*
 * Fragment for the crop tool's bottom panel. onCreateView inflates the layout, collects the
 * tool-button slots found in it and configures the primary and secondary buttons, and
 * addToolButton hands those slots out one at a time. showPanelWithParameter binds a choice list to
 * the item selector and slides it up from below, or slides it away when the same source view is
 * tapped again; hidePanel performs the slide down. The touch listener is attached to the gesture
 * overlay on resume and removed on pause.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import com.google.android.apps.snapseed.views.ItemSelectorView;
import com.google.android.libraries.snapseed.view.ToolButton;

import java.util.ArrayList;
import java.util.List;

public final class CropToolPanel extends BaseFragment2 implements ToolPanelController {

	// Interpolator used for the entry/exit animation of the panel.
	private static final Interpolator panelInterpolator = new PanelInterpolator();

	// Visual element types of the tool button slots, in slot order.
	private static final ScreenType[] screenTypes = {
			EventCodes.TOOL_BUTTON_ONE, EventCodes.TOOL_BUTTON_TWO,
	};

	public View headerView;
	public View footerView;

	public ItemSelectorView itemSelector;
	public TextView titleView;
	public TextView valueView;

	/**
	 * Set when an animation starts and cleared only through clearPanelAnimator; hidePanel starts a
	 * new slide only while it is null.
	 */
	private ViewPropertyAnimator panelAnimator;

	public String labelText;

	/**
	 * The view whose tap opened the panel; it stays selected while the panel shows.
	 */
	private View selectedView;

	/**
	 * Index of the next free slot in both toolButtons and screenTypes; each addToolButton call
	 * advances it by one.
	 */
	public int nextToolSlot;

	public ToolPanelListener callbacks;
	public View gestureOverlay;
	public PanelGestureDetector gestureDetector;
	private final GestureDetector.SimpleOnGestureListener gestureListener = new ParameterGestureListener(this);
	/**
	 * Filled in slot order from the layout; a slot id the layout lacks is skipped, so the list can
	 * hold fewer than two buttons.
	 */
	public final List toolButtons = new ArrayList();
	public SliderDialog presenter;

	public ToolButton primaryButton;
	public ToolButton secondaryButton;

	// Forgets the running panel animation.
	static void clearPanelAnimator(CropToolPanel panel) {
		panel.panelAnimator = null;
	}

	private void addToolButton(View view, int id) {
		ToolButton button = view.findViewById(id);
		if (button != null) {
			toolButtons.add(button);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View root = inflater.inflate(R.layout.crop_panel_layout, container, false);

		titleView = root.findViewById(R.id.parameter_title);
		valueView = root.findViewById(R.id.parameter_value);

		gestureOverlay = root.findViewById(R.id.gesture_overlay);

		// Initialize the item selector.
		itemSelector = root.findViewById(R.id.item_selector);
		if (itemSelector != null) {
			Colors.getColor(context, R.color.gray_xground);
			itemSelector.setUp();
		}

		// header and footer overlay
		headerView  = root.findViewById(R.id.parameters_header_container);
		footerView  = root.findViewById(R.id.parameters_footer_container);

		addToolButton(root, R.id.panel_aspect_ratio_button);
		addToolButton(root, R.id.panel_rotate_button);

		labelText = this.getString(R.string.label_crop);
		primaryButton = (ToolButton)root.findViewById(R.id.panel_reset_all_crop_button);
		configureToolButton(this.primaryButton, R.drawable.quantum_ic_refresh_white_24, this.getString(R.string.button_reset_label));
		secondaryButton = (ToolButton)root.findViewById(R.id.main_panel_option_btn_1);
		configureToolButton(this.secondaryButton, R.drawable.quantum_gm_ic_edit_white_24, this.getString(R.string.button_edit_crop_label));

		return root;
	}

	public final View bindPrimaryClick(View.OnClickListener listener) {
		this.primaryButton.setOnClickListener(listener);
		return this.primaryButton;
	}

	public final void configureToolButton(ToolButton button, int iconId, CharSequence label) {
		button.setIconResource(iconId);
		button.setLabel(label);
	}

	@Override
	public final ToolButton addToolButton(int iconId, CharSequence label, View.OnClickListener listener) {
        // Fails once every collected slot is used, e.g. on a third call when two slots were found.
        Checks.checkState(
                nextToolSlot < toolButtons.size(),
                "There are no available tool button slots");

        // Use the next available tool button.
        ScreenType screenType = screenTypes[nextToolSlot++];
        // nextToolSlot was already advanced, so nextToolSlot - 1 is the slot just claimed; the
        // button gets the analytics type of that same slot.
        ToolButton button = (ToolButton) toolButtons.get(nextToolSlot - 1);
        button.setIconResource(iconId);
        button.setLabel(label);
        button.setOnClickListener(new ClickListenerWrapper(listener));
        button.setVisibility(View.VISIBLE);
		AppUtils.setVisualElement(button, new AnalyticsEvent(screenType));
        return button;
    }

	@Override
	public final void onPause() {
		super.onPause();

		// Without the listener, touches on the overlay no longer reach the panel; onResume
		// installs a fresh one.
		if (gestureOverlay != null) {
			gestureOverlay.setOnTouchListener(null);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();

		// Add the panel gesture handler to the gesture overlay view.
		if (gestureOverlay != null) {
			// A new detector is built on every resume around the one shared gestureListener.
			gestureDetector =
					new PanelGestureDetector(gestureOverlay.getContext(), gestureListener);
			gestureOverlay.setOnTouchListener(new TouchHandler(this, 2, null));
		}
	}

	@Override
	public final void showParameter(SelectorItem parameter, boolean onTop) {
		throw null;
	}

	@Override
	public final boolean isPanelShown() {
		throw null;
	}

	@Override
	public final void reset() {
		throw null;
	}

	@Override
	public final void setConfirmEnabled(boolean confirmEnabled) {
		throw null;
	}

	@Override
	public final void setParameterCallbacks(SelectorItem parameter, SelectionListener listener) {
		throw null;
	}

	@Override
	public final void showPanelWithParameter(View sourceView, SelectorItem parameter,
			SelectionListener listener) {
		// Configure the item selector if there is something to show and the
		// selector is available.
		if (parameter != null && listener != null) {
			// Binding needs both a parameter and a listener plus an attached activity; otherwise
			// the selector keeps its previous contents but can still be shown or hidden.
			Activity activity = getActivity();
			if (activity != null && itemSelector != null) {
				activity.getLayoutInflater();
				itemSelector.bind(parameter, listener);
			}
		}

		// Hide the panel if it is shown for the same source view; otherwise show it.
		if (itemSelector.getVisibility() == View.INVISIBLE
				|| (selectedView != null && sourceView != selectedView)) {
			// Reached when the selector is invisible or a different source view is selected; e.g.
			// tapping the same button twice opens then closes, and a visible selector with no
			// selected source also hides.
			if (itemSelector != null) {
				if (selectedView != null) {
					selectedView.setSelected(false);
					selectedView = null;
				}
				if (sourceView != null) {
						selectedView = sourceView;
						selectedView.setSelected(true);
				}

				itemSelector.clearAnimation();
				itemSelector.setVisibility(View.VISIBLE);
				itemSelector.post(new DeferredAction(this, 14, null));
				// The selector starts one full height below its place and animates up to
				// translation 0.
				itemSelector.setTranslationY(itemSelector.getHeight());
				panelAnimator = itemSelector.animate().translationY(0);
				panelAnimator.setInterpolator(panelInterpolator);
				panelAnimator.setListener(new ShowPanelAnimatorListener(this));
				panelAnimator.start();

				if (callbacks != null) {
					// Listeners hear of the show as soon as the animation starts, not when it
					// ends.
					callbacks.onPanelVisibilityChanged(true);
				}
			}
		} else {
				hidePanel();
		}
	}

	@Override
	public final void showPanel(View sourceView) {
		throw null;
	}

	@Override
	public final void showPanelWithContent(View sourceView, View contentView) {
		throw null;
	}

	@Override
	public final boolean hidePanel() {
		// Hide the item selector.
		if (itemSelector != null
				&& itemSelector.getVisibility() == View.VISIBLE
				&& itemSelector.getAnimation() == null) {
			// Reached only for a visible selector with no pending view animation; the method
			// returns true here even when a slide is already running and no new one starts.
			if (selectedView != null) {
				selectedView.setSelected(false);
				selectedView = null;
			}

			if (itemSelector.getVisibility() == View.VISIBLE && panelAnimator == null) {
				// Slides down by the selector's own height, the reverse of the show animation.
				panelAnimator = itemSelector.animate().translationY(itemSelector.getHeight());
				panelAnimator.setInterpolator(panelInterpolator);
				panelAnimator.setListener(new HidePanelAnimatorListener(this));
				panelAnimator.start();
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	public final void togglePanel(View sourceView) {
		throw null;
	}

}
