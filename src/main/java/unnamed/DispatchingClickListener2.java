/*
 * Routes every click in the editing, looks and filter-stack screens through one listener, choosing
 * the behaviour by an integer action code fixed at construction and casting the stored target to
 * the type that code expects. Each case reads and mutates state owned by that target, such as the
 * looks presenter's stored filter result and search query, or the filter-stack activity's card
 * selection and popup. The looks cases work as a cycle: selecting a look previews it, apply
 * commits the preview and stores it as the new baseline, and cancel re-applies that baseline. Any
 * code outside 0–20 saves the filter-stack result and finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.google.android.apps.snapseed.activities.edit.MainActivity;
import com.google.android.apps.snapseed.activities.filterstack.FilterStackActivity;
import com.google.android.apps.snapseed.activities.localstacks.LocalStacksActivity;
import com.google.android.apps.snapseed.core.flags.FlagsActivity;
import com.google.android.libraries.snapseed.core.FilterFactory;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.widget.menu.MenuView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DispatchingClickListener2 implements View.OnClickListener {

	/**
	 * Selects the switch case in onClick; a mismatch between this code and the runtime type of
	 * target fails with a ClassCastException on click, not at construction.
	 */
	private final int action;
	final Object target;

	public DispatchingClickListener2(Object target, int action) {
		this.action = action;
		this.target = target;
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (action) {
			// Action codes are not range-checked; any value without its own case falls to the
			// default branch.
			case 0: ((ActionHolder)target).performAction(); break;
			case 1: {
				ToolbarState toolbarState = (ToolbarState) target;
				// The copied positive message is sent only when the clicked view is the positive
				// button and a message was set, so the stored message stays reusable for later
				// clicks.
				Message message = (view == toolbarState.positiveButton && toolbarState.positiveMessage != null)
						? Message.obtain(toolbarState.positiveMessage)
						: null;
				if (message != null) message.sendToTarget();

				toolbarState = (ToolbarState)target;
				// Message 1 carrying the dialog interface is posted on every click, after the
				// positive message when that one was sent.
				toolbarState.handler.obtainMessage(1, toolbarState.dialogInterface).sendToTarget();
				break;
			}
			case 2: ((Toolbar)target).collapseActionView(); break;
			case 3: {
				LookPanelPresenter presenter = ((LookAdapter) target).presenter;
				if (presenter != null) {
					presenter.activity.valueHolder.logAction(4, new ScreenType[]{EventCodes.OPEN_SAVED_LOOKS, EventCodes.LOOKS_PANEL});
					intent = new Intent(presenter.activity, LocalStacksActivity.class);
					EditSessionIds.attachToIntent(presenter.activity.getContentResolver(), presenter.activity.contentSettings, intent);
					// LookPanelPresenter reloads the looks on the result of this request code.
					presenter.activity.startActivityForResult(intent, 8480);
				}
				break;
			}
			case 4: {
				LookPanelPresenter presenter = ((LookAdapter) target).presenter;
				if (presenter != null) {
					presenter.activity.valueHolder.logAction(4, new ScreenType[]{EventCodes.ADD_LOOK, EventCodes.LOOKS_PANEL});
					SearchQueryListener dialogClickListener = new SearchQueryListener(presenter);
					// The empty string is the initial text of the input dialog; the
					// presenter-backed listener receives the entered name.
					DialogUtil.showTextInputDialog(presenter.activity, dialogClickListener, "", 2131492991, 2131886793, 2131886799, EventCodes.ADD_LOOK_DIALOG);
				}
				break;
			}
			case 5: { // click listener for look item
				LookViewHolder lookViewHolder = (LookViewHolder) target;
				LookPanelPresenter presenter = lookViewHolder.adapter.presenter;
				if (presenter != null) {
					// A null list means the holder has no look bound, so the click does nothing;
					// an empty list is a valid look that restores the stored filters unchanged.
					List<FilterParameter> filterParameters = lookViewHolder.items;
					if (filterParameters != null) {
						String searchQuery = lookViewHolder.currentLabel;
						ScreenType eventType = lookViewHolder.iconRes;

						presenter.searchQuery = searchQuery;
						presenter.adapter.setSearchQuery(presenter.searchQuery);

						// The panel is opened and animated only when both the flag and the actual
						// view visibility say it is hidden, so repeated look taps do not restart
						// the animation.
						if (!(Boolean) presenter.panelVisible.get() && presenter.panelView.getVisibility() != View.VISIBLE) {
							presenter.activity.setControlsEnabled(false);
							presenter.panelView.setVisibility(View.VISIBLE);
							Animation animation = AnimationUtils.loadAnimation(presenter.activity, 2130772018);
							presenter.panelView.startAnimation(animation);
							presenter.panelVisible.set(true);
						}

						presenter.activity.valueHolder.logAction(4, new ScreenType[]{EventCodes.SELECT_LOOK, eventType, EventCodes.LOOKS_PANEL});

						// The stored result is the baseline from the last apply, so each selection
						// previews on top of it rather than on the previous preview.
						FilterResult filterResult = (FilterResult) presenter.filterState.get();
						StackState stackState;
						if (filterParameters.isEmpty()) {
							stackState = StackState.ofFilters(filterResult.filters, filterResult.selectedIndex);
							stackState.markReady();
						} else {
							List<FilterParameter> pendFilterParameters = new ArrayList<>();
							pendFilterParameters.addAll(filterResult.filters);
							// Look filters go right after the selected filter. Example: filters
							// [A,B,C] with selected index 1 and look [X,Y] give [A,B,X,Y,C] with
							// selected index 1+2=3, which is Y, the last inserted filter.
							pendFilterParameters.addAll(filterResult.selectedIndex + 1, filterParameters);
							stackState = StackState.ofFilters(pendFilterParameters, filterResult.selectedIndex + filterParameters.size());
							stackState.markReady();
						}
						presenter.activity.contentSettings.applyState(stackState);
					}
				}
				break;
			}
			case 6: {
				ScreenType[] eventSequence = {EventCodes.APPLY, EventCodes.LOOKS_PANEL};
				LookPanelPresenter presenter = (LookPanelPresenter)target;

				presenter.activity.valueHolder.logAction(4, eventSequence);
				ContentSettings settings = presenter.activity.contentSettings;
				FilterResult filterResult = settings.getCurrentState();
				// Commits the previewed state, then stores the committed result as the new
				// baseline that cancel in action 7 reverts to.
				settings.setFilters(filterResult.filters, filterResult.selectedIndex);
				FilterResult filterResultX = settings.getResult();
				presenter.filterState.set(filterResultX);
				String searchQuery = presenter.searchQuery;

				LookAdapter lookAdapter = presenter.adapter;
				// A query matching one of the looks from builtinCount on is reported as "user_look".
				for (int i = lookAdapter.builtinCount; i < lookAdapter.looks.size(); i++) {
					if (((FilterStackProto) lookAdapter.looks.get(i)).name.equals(searchQuery)) {
						searchQuery = "user_look";
						break;
					}
				}
				// The work runs on the IO scheduler with errors converted to completion, so a
				// failure there never reaches the click handler.
				ScanActionRunnable scanActionRunnable = new ScanActionRunnable(target, searchQuery, 1);
				RxMaybe.fromAction(scanActionRunnable)
					.onErrorComplete()
					.subscribeOn(IoScheduler.get())
					.subscribe();
				// The query is cleared only after being handed to the runnable, which keeps the
				// value computed above.
				presenter.searchQuery = "";
				presenter.hide();
				break;
			}
			case 7: {
				ScreenType[] eventSequence = new ScreenType[]{EventCodes.CANCEL, EventCodes.LOOKS_PANEL};
				LookPanelPresenter presenter = (LookPanelPresenter) target;
				presenter.activity.valueHolder.logAction(4, eventSequence);
				FilterResult filterResult = (FilterResult) presenter.filterState.get();
				ContentSettings settings = presenter.activity.contentSettings;
				// Re-applies the baseline saved at the last apply, discarding any look preview
				// shown since then.
				StackState stackState = StackState.ofFilters(filterResult.filters, filterResult.selectedIndex);
				stackState.markReady();
				settings.applyState(stackState);
				presenter.searchQuery = "";
				presenter.hide();
				break;
			}
			case 8: {
				MainActivity activity = (MainActivity) target;
				activity.introTracker.logClick(AnalyticsProvider.tapEvent(), view);
				activity.confirmPickOtherPhoto();
				break;
			}
			case 9: { // toggles the looks panel
				((MainActivity) target).introTracker.logClick(AnalyticsProvider.tapEvent(), view);
				MainActivity activity = (MainActivity) target;
				// Passing null when the looks panel is already showing closes it, so repeated taps
				// toggle.
				EditPanelType editPanelType = activity.panelType != EditPanelType.LOOKS ? EditPanelType.LOOKS : null;
				activity.setPanelMode(editPanelType, false);
				break;
			}
			case 10: { // toggles the tools panel
				((MainActivity) target).introTracker.logClick(AnalyticsProvider.tapEvent(), view);
				MainActivity activity = (MainActivity) target;
				EditPanelType editPanelType = activity.panelType != EditPanelType.TOOLS ? EditPanelType.TOOLS : null;
				activity.setPanelMode(editPanelType, false);
				break;
			}
			case 11: { // opens the overflow menu
				MainActivity mainActivity = (MainActivity) target;
				mainActivity.introTracker.logClick(AnalyticsProvider.tapEvent(), view);
				MenuCallback menuCallback = mainActivity.menuCallback;
				MainActivity activity1 = menuCallback.activity;
				View toolbar = menuCallback.toolbar;
				boolean canSave = !activity1.busy
						&& activity1.contentSettings.hasImage()
						&& !(activity1.saving || activity1.loadingSource);
				// Opening the menu requires an image, no busy state and no save or source load in
				// progress; otherwise the check fails here instead of showing the menu.
				Checks.checkState(canSave);

				PopupMenuBase popup = new PopupMenuBase(activity1, toolbar);
				MenuBuilder menu = popup.menu;
				popup.getMenuInflater().inflate(2131623939, menu);
				MenuView view1 = MenuView.create(activity1, menu);
				// Menu items without their own handling fall back to this dispatcher with action 1
				// on the same callback.
				view1.fallbackClickListener = new DispatchingMenuClickListener(menuCallback, 1);
				if (DimensionsHelper.isSmallScreen(activity1)) {
					CardPopupDialog.create(view1).show();
				} else {
					AppUtils.createMenuDialog(view1).show();
				}
				break;
			}
			case 12: ((MainActivity)target).confirmPickOtherPhoto(); break;
			case 13: {
				// Disabling the button first keeps a second tap from starting another export or
				// finish while this one runs.
				view.setEnabled(false);

				MenuCallback menuCallback = (MenuCallback) target;
				menuCallback.activity.valueHolder.logEvent(EventCodes.SAVE_AND_EXIT);
				if (menuCallback.activity.contentSettings.hasChanges()) {
					menuCallback.startExport(ExportMode.SAVE_AND_EXIT);
				} else {
					Activity act = menuCallback.activity;
					// Without edits nothing is exported; the activity finishes with result code 0,
					// which is RESULT_CANCELED.
					act.setResult(0);
					act.finish();
				}
				break;
			}
			case 14: {
				BoundaryListAdapter adapter = (BoundaryListAdapter) target;
				MainActivity activity2 = adapter.fragment.activity;
				activity2.closeSlidePanel();
				MainActivity activity3 = adapter.fragment.activity;
				// The tag must be an Integer; it is unboxed directly, so a missing tag throws
				// here.
				int type = (int) view.getTag();
				// 100001 is the shortcut entry that opens the flags screen
				if (type == 100001) {
					intent = new Intent(activity3, FlagsActivity.class);
					intent.putExtra("belneren_boundary_shortcut", true);
					activity3.startActivity(intent);
				} else {
					activity3.openFilter(type, Integer.MIN_VALUE);
				}
				break;
			}
			case 15: {
				Integer tag = (Integer) view.getTag();
				((FilterStackActivity)target).rearrangeFilter(tag, false);
				break;
			}
			case 16: { // selects a card, or opens its menu when it is already selected
				FilterStackActivity activity = (FilterStackActivity) target;
				Integer tag = (Integer) view.getTag();
				int n2;
				// Tag -1 selects no filter, so type 0 is used instead of a stack lookup and the
				// hint below is skipped.
				if (tag == -1) {
					n2 = 0;
				} else {
					n2 = activity.filterStack.typeAt(tag);
				}

				activity.logFilterAction(tag, n2, 1);
				// A tap on an already selected card opens its action popup; a tap on any other
				// card selects it.
				if (view.isSelected()) {
					View menu = null;
					int flags;
					// Flags come in pairs per button: bits 1 and 2 set visibility and enabled
					// state of opacity, 4 and 8 of info, 16 and 32 of remove, 64 and 128 of
					// rearrange.
					flags = activity.menuFlagsFor(tag);

					if (flags != 0) {
						menu = activity.getLayoutInflater().inflate(2131492920, null);
						ImageButton imageButton = (ImageButton) menu.findViewById(R.id.opacity_button);
						imageButton.setTag(tag);
						imageButton.setOnClickListener(new ClickListenerWrapper(activity.opacityClickListener));
						imageButton.setVisibility(FilterStackActivity.visibilityFor(flags, 1));
						imageButton.setEnabled(FilterStackActivity.isFlagSet(flags, 2));
						AppUtils.setVisualElement(imageButton, new AnalyticsEvent(EventCodes.OPACITY_BUTTON));

						ImageButton moreButton = (ImageButton) menu.findViewById(R.id.info_button);
						moreButton.setTag(tag);
						moreButton.setOnClickListener(new ClickListenerWrapper(activity.infoClickListener));
						moreButton.setVisibility(FilterStackActivity.visibilityFor(flags, 4));
						moreButton.setEnabled(FilterStackActivity.isFlagSet(flags, 8));
						AppUtils.setVisualElement(moreButton, new AnalyticsEvent(EventCodes.INFO_BUTTON));

						ImageButton removeBtn = (ImageButton) menu.findViewById(R.id.remove_button);
						removeBtn.setTag(tag);
						removeBtn.setOnClickListener(new ClickListenerWrapper(activity.removeClickListener));
						removeBtn.setVisibility(FilterStackActivity.visibilityFor(flags, 16));
						removeBtn.setEnabled(FilterStackActivity.isFlagSet(flags, 32));
						ScreenType closeEvent =
								MathUtils.filterTypeOf(activity.filterStack.parameterAt(tag)) == 22
								? EventCodes.REMOVE_BUTTON_ALT
								: EventCodes.REMOVE_BUTTON;
						AppUtils.setVisualElement(removeBtn, new AnalyticsEvent(closeEvent));

						ImageButton rearrangeBtn = (ImageButton) menu.findViewById(R.id.rearrange_button);
						rearrangeBtn.setTag(tag);
						// Rearrange reuses this dispatcher with action 15 on the same activity.
						rearrangeBtn.setOnClickListener(new ClickListenerWrapper(new DispatchingClickListener2(target, 15, null)));
						rearrangeBtn.setVisibility(FilterStackActivity.visibilityFor(flags, 64));
						rearrangeBtn.setEnabled(FilterStackActivity.isFlagSet(flags, 128));
						AppUtils.setVisualElement(rearrangeBtn, new AnalyticsEvent(EventCodes.REARRANGE_BUTTON));
					}

					// With all flags clear no menu is built and the tap does nothing further.
					if (menu == null) return;

					ScreenType type = activity.eventForFilterType(MathUtils.filterTypeOf(activity.filterStack.parameterAt(tag)));
					AppUtils.setVisualElement(menu, new AnalyticsEvent(type));
					Resources res = activity.getResources();
					int padding = res.getDimensionPixelOffset(2131166074);
					boolean isRtl = DimensionsHelper.isRtl((Context)target);
					int xOff;
					if (!isRtl) {
						// Measuring with an unspecified spec gives the menu's natural width, so in
						// left-to-right layouts the popup sits fully left of the card with padding
						// between them.
						int menuWidth = View.MeasureSpec.makeMeasureSpec(-2, 0);
						menu.measure(menuWidth, menuWidth);
						xOff = -menu.getMeasuredWidth() - padding;
					} else xOff = padding;

					activity.menuPopup = new PopupWindow(menu, -2, -2, true);
					activity.menuPopup.setBackgroundDrawable(new ColorDrawable());
					activity.menuPopup.setOutsideTouchable(true);
					// The vertical offset of minus the card height lifts the popup so its top
					// lines up with the card's top instead of its bottom.
					activity.menuPopup.showAsDropDown(view, xOff, -view.getHeight());

					return;
				}

				for (int i = 0; i < activity.cardContainer.getChildCount(); i++) {
					activity.updateCardSelection(activity.cardContainer.getChildAt(i), tag);
				}

				if (tag != -1) {
					activity.hintText.setText(activity.getFilterName(n2));
					int duration = activity.getResources().getInteger(2131361861);
					// Removing the pending hide first restarts the timer, so the hint stays
					// visible for the full duration after the latest tap.
					AppUtils.removeCallbacks2(activity.hideHintRunnable);
					activity.hintText.setVisibility(View.VISIBLE);
					AppUtils.postDelayed2(activity.hideHintRunnable, duration);
				}

				// State type 6 with the tapped index updates the stack's selection, including -1
				// for none.
				StackState stackState = new StackState(6, tag, null);
				stackState.markReady();
				activity.applyStackChange(stackState);
				break;
			}
			case 17: { // replaces the filter with one that has default parameters
				FilterStackActivity activity2 = (FilterStackActivity) target;
				int tag = (Integer) view.getTag();
				int n2 = activity2.filterStack.typeAt(tag);
				activity2.logFilterAction(tag, n2, 5);
				((FilterStackActivity)target).menuPopup.dismiss();
				FilterParameter parameter = FilterFactory.createFilterParameter(n2);
				// Once set, parametersChanged stays true; it is only computed while still false,
				// by comparing the serialized filter with a default one, and two nulls count as
				// equal.
				if (!activity2.parametersChanged) {
					String before = StackSerializer.serialize(Collections.singletonList(activity2.filterStack.parameterAt(tag)));
					String after = StackSerializer.serialize(Collections.singletonList(parameter));
					activity2.parametersChanged = !((before != null && before.equals(after)) || (before == null && after == null));
				}
				StackState stackState = StackState.ofReplacement(tag, parameter);
				stackState.markReady();
				((FilterStackActivity)target).applyStackChange(stackState);
				break;
			}
			case 18: {
				FilterStackActivity activity2 = (FilterStackActivity) target;
				int tag = (Integer) view.getTag();
				int n2 = activity2.filterStack.typeAt(tag);
				activity2.logFilterAction(tag, n2, 2);
				((FilterStackActivity)target).menuPopup.dismiss();
				// The formatted filter name is announced for accessibility before state type 2 is
				// applied for that index.
				String str = ((FilterStackActivity)target).getFilterName(n2);
				str = ((FilterStackActivity)target).getString(2131886604, str);
				AccessibilityAnnouncer.announceText(((FilterStackActivity)target).rootView, str);
				StackState stackState = new StackState(2, tag, null);
				stackState.markReady();
				((FilterStackActivity)target).applyStackChange(stackState);
				break;
			}
			case 19: {
				Integer tag = (Integer) view.getTag();
				((FilterStackActivity)target).rearrangeFilter(tag, true);
				break;
			}
			case 20:
				((MainActivity) target).launchDocumentPicker();
				break;
			default:
				((FilterStackActivity) target).saveResult();
				((BaseActivity) target).finish();
				break;
		}
	}

	/**
	 * Stores the same two fields as the other constructor; case 16 uses this form with null as the
	 * third argument.
	 */
	public DispatchingClickListener2(Object target, int action, byte[] objected) {
		this.action = action;
		this.target = target;
	}
}
