/*
 * Routes a click to one of twenty numbered actions, or a fallback, chosen by the type given at
 * construction. Each action casts target to the class it expects, so a type paired with a target
 * of another class fails with ClassCastException at click time. Types 0 to 4 handle point adding,
 * image picking, redo, undo and a re-render; 5 to 10 handle intro, tutorial and UPointToolFragment
 * controls; 11 and 12 handle rotation; 13 handles palette colours; 14 to 17 handle uncrop, head
 * pose and white balance; 18 and 19 handle item selection. Several actions first log an analytics
 * event through AppUtils.logVisualElementEvent.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.android.apps.snapseed.activities.filter.FilterActivity;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.insights.carddetailview.CardDetailFragment;

import java.util.List;

public final class OptionClickListener2
        implements View.OnClickListener {

    /**
     * Receives every cast in onClick, so its class has to match what the chosen type expects.
     */
    final Object target;
    private final int type;

    public OptionClickListener2(Object object, int i) {
        type = i;
        target = object;
    }

    public OptionClickListener2(Object object, int i, byte[] marker) {
        type = i;
        target = object;
    }

    @Override
    public final void onClick(View view) {
        int i = type;
        // Row key for the orientation table, read only by type 12.
        int i2 = 2;
        switch (i) {
            case 0: {
                AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder();
                eventBuilder.addEvent(new AnalyticsEvent(EventCodes.POINT_ADD));
                eventBuilder.addContext(((PointFilterFragment) target).context);
                AppUtils.logVisualElementEvent(((PointFilterFragment) target).context, 4, eventBuilder);

                // Sets registry state 2 on the filter parameter, then refreshes the scale range
                // and the session before announcing the change for accessibility.
                ParamRegistry.store.setState(((FilterEditorActivity) target).filterParameter, 2);
                ((FilterEditorFragment) target).updateScaleRange();
                ((FilterEditorActivity) target).addSessionListener(null);
                AccessibilityAnnouncer.announceString(((PointFilterFragment) target).parameterOverlay, 2131886398);
                return;
            }
            case 1: {
                FilterActivity activity = (FilterActivity) ((Fragment) target).getActivity();
                // From API 33 the system photo picker intent is started with request code 101;
                // older releases ask for storage read permission instead and hand the result to
                // MultiplexConsumer type 17.
                if (Build.VERSION.SDK_INT >= 33) {
                    Intent intent = new Intent("android.provider.action.PICK_IMAGES");
                    intent.setType("image/*");
                    activity.startActivityForResult(intent, 101);
                    return;
                }
                // The permission request is subscribed on the computation scheduler and observed
                // on the main-thread scheduler, so the consumer receives its result there.
                AppUtils.requestPermission(
                                activity, "android.permission.READ_EXTERNAL_STORAGE", 2131886862)
                        .subscribeOn(IoScheduler.computation())
                        .observeOn(AndroidScheduler.mainThread())
                        .subscribe(new MultiplexConsumer(activity, 17));
                return;
            }
            case 2: {
                HistoryToolFragment historyToolFragment = (HistoryToolFragment) target;
                // With an empty redo stack the click does nothing, not even logging.
                if (!historyToolFragment.redoStack.isEmpty()) {
                    android.content.Context loggingContext = historyToolFragment.context;
                    AnalyticsEventBuilder eventBuilder2 = new AnalyticsEventBuilder();
                    eventBuilder2.addEvent(new AnalyticsEvent(EventCodes.HISTORY_REDO));
                    eventBuilder2.addContext(historyToolFragment.context);
                    AppUtils.logVisualElementEvent(loggingContext, 4, eventBuilder2);

                    // Takes the newest entry: with a stack of a then b, b is re-added and a stays.
                    int size = historyToolFragment.redoStack.size() - 1;
                    FilterParameter filterParameter =
                            (FilterParameter) historyToolFragment.redoStack.get(size);
                    historyToolFragment.redoStack.remove(size);
                    historyToolFragment.addSubParameter(filterParameter);
                    return;
                }
                return;
            }
            case 3: {
                HistoryToolFragment historyToolFragment2 = (HistoryToolFragment) target;
                // Clicks are ignored while the bottom bar is rendering.
                if (!historyToolFragment2.bottomBarController.isRendering()) {
                    FilterParameter filterParameter2 = ((FilterEditorActivity) target).filterParameter;
                    List<FilterParameter> subParameters = filterParameter2.getSubParameters();
                    // Undo moves the last sub-parameter onto the redo stack, so redo restores
                    // entries in reverse order of undoing. With no sub-parameters, only the log
                    // and the refresh run.
                    if (!subParameters.isEmpty()) {
                        FilterParameter filterParameter3 = subParameters.get(subParameters.size() - 1);
                        filterParameter2.removeSubParameters(filterParameter3);
                        historyToolFragment2.redoStack.add(filterParameter3);
                    }

                    android.content.Context loggingContext2 = historyToolFragment2.context;
                    AnalyticsEventBuilder eventBuilder3 = new AnalyticsEventBuilder();
                    eventBuilder3.addEvent(new AnalyticsEvent(EventCodes.HISTORY_UNDO));
                    eventBuilder3.addContext(historyToolFragment2.context);
                    AppUtils.logVisualElementEvent(loggingContext2, 4, eventBuilder3);

                    historyToolFragment2.bottomBarController.refresh();
                    return;
                }
                return;
            }
            case 4: {
                ToolFragment toolFragment = (ToolFragment) target;
                // Any earlier render is cancelled before the busy state and the hidden panel are
                // set up for the new one.
                toolFragment.cancelPending();
                FilterEditorFragment filterEditorFragment = (FilterEditorFragment) target;
                filterEditorFragment.beginBusy();
                filterEditorFragment.toolPanel.hidePanel();

                FadingOverlay fadingOverlay = toolFragment.helpOverlay;
                // The help overlay fades only when it is fully opaque, at alpha 255.
                if (fadingOverlay.alpha == 255) {
                    fadingOverlay.fadeAnimator.start();
                }

                // The cancelled flag is cleared before the new render is started and kept in
                // pendingTask.
                toolFragment.cancelled.set(false);
                FilterEditorActivity editorToolFragment = (FilterEditorActivity) target;
                // Renders from the previous entry, applies MappingFunction 8 and then
                // ActionDispatcher 6, and hands the outcome to ResultHandler type 14, subscribing
                // on the computation scheduler and observing on the main-thread one.
                toolFragment.pendingTask = editorToolFragment.filterStack
                        .render(((Fragment) target).getActivity(), editorToolFragment.getPreviousEntry())
                        .map(new MappingFunction(8))
                        .map(new ActionDispatcher(target, 6))
                        .subscribeOn(IoScheduler.computation())
                        .observeOn(AndroidScheduler.mainThread())
                        .subscribe(new ResultHandler(target, 14));
                return;
            }
            // Logs the click through the tutorial controller before dismissing the intro, then
            // sets requested orientation 4.
            case 5: {
                ((IntroFragment) target).tutorialController.logClick(AnalyticsProvider.get(), view);
                ((IntroFragment) target).onIntroDismissed();
                ((Fragment) target).getActivity().setRequestedOrientation(4);
                return;
            }
            case 6: {
                ((IntroFragment) target).tutorialController.logClick(AnalyticsProvider.get(), view);
                ((IntroFragment) target).onIntroDismissed();
                ((Fragment) target).getActivity().setRequestedOrientation(4);
                return;
            }
            // Moves the intro pager to its second page, index 1.
            case 7:
                ((IntroFragment) target).viewPager.setCurrentItem(1);
                return;
            case 8: {
                TutorialFragment tutorialFragment = (TutorialFragment) target;
                // The new value is the inverse of the button state: an unselected button writes 1
                // to key 2601 and then becomes selected.
                int selected = !tutorialFragment.toggleButton.isSelected() ? 1 : 0;
                Integer selectedValue = selected;
                ((FilterEditorFragment) target).applyParameterValueChecked(2601, selectedValue, true);
                tutorialFragment.toggleButton.setSelected(selected != 0);
                return;
            }
            case 9: {
                // Any open popup is closed first, whichever action the view id picks.
                if (((UPointToolFragment) target).popupWindow.isShowing()) {
                    ((UPointToolFragment) target).popupWindow.dismiss();
                }
                int id = view.getId();
                // The view's tag is passed to whichever action runs.
                Object tag = view.getTag();
                // Copy stores the tagged point in the clipboard and selects it. The other ids
                // paste, remove the point, reset its parameters or apply the overlay value, each
                // after showing help for its screen type. Session and scale range are refreshed
                // afterwards even when no id matches.
                if (id == 2131296457) {
                    UPointToolFragment uPointToolFragment = (UPointToolFragment) target;
                    ScreenType screenType = EventCodes.UPOINT_COPY;
                    uPointToolFragment.showHelp(screenType);

                    ((UPointToolFragment) target).saveClipboard(tag);
                    ((UPointToolFragment) target).overlayController.selectPoint(tag);
                } else if (id == 2131296448) {
                    UPointToolFragment uPointToolFragment2 = (UPointToolFragment) target;
                    ScreenType screenType2 = EventCodes.UPOINT_PASTE;
                    uPointToolFragment2.showHelp(screenType2);

                    ((UPointToolFragment) target).pasteClipboard(tag);
                } else if (id == 2131296688) {
                    UPointToolFragment uPointToolFragment3 = (UPointToolFragment) target;
                    ScreenType screenType3 = EventCodes.UPOINT_RESET_SELECTION;
                    uPointToolFragment3.showHelp(screenType3);

                    ((UPointToolFragment) target).overlayController.removePoint(tag);
                } else if (id == 2131296724) {
                    UPointToolFragment uPointToolFragment4 = (UPointToolFragment) target;
                    ScreenType screenType4 = EventCodes.UPOINT_RESET_PARAMETERS;
                    uPointToolFragment4.showHelp(screenType4);

                    ((UPointToolFragment) target).resetParameters(tag);
                } else if (id == 2131296464) {
                    UPointToolFragment uPointToolFragment5 = (UPointToolFragment) target;
                    ScreenType screenType5 = EventCodes.UPOINT_APPLY_OVERLAY;
                    uPointToolFragment5.showHelp(screenType5);

                    ((UPointToolFragment) target).applyOverlayValue(tag);
                }
                ((FilterEditorActivity) target).addSessionListener(null);
                ((FilterEditorFragment) target).updateScaleRange();
                return;
            }
            case 10: {
                UPointToolFragment uPointToolFragment6 = (UPointToolFragment) target;
                ScreenType screenType6 = EventCodes.UPOINT_TOGGLE;
                uPointToolFragment6.showHelp(screenType6);

                ((UPointToolFragment) target).touchHelper.invalidateGrid();
                ((UPointToolFragment) target).overlayController.clearSelection();
                ((UPointToolFragment) target).updateToggleDescription(true);
                return;
            }
            case 11: {
                // Does nothing when the tool has no animated parameter.
                if (((RotateToolFragment) target).getAnimatedParameter() != null) {
                    RotateToolFragment rotateToolFragment = (RotateToolFragment) target;
                    AnimatedParameter animatedParameter = rotateToolFragment.getAnimatedParameter();

                    if (animatedParameter != null) {
                        // Adds 90 degrees and wraps. The rotation is rounded first: 270.0 gives 0,
                        // and 89.7 gives 180.
                        int round = (Math.round(animatedParameter.rotation) + 90) % 360;
                        // The orientation and the new rotation are written to the filter
                        // parameter, and id 39 is marked, only when setRotation reports a change.
                        if (animatedParameter.setRotation(round, true)) {
                            OrientationWriter.write(animatedParameter.orientation, round, ((FilterEditorActivity) target).filterParameter);
                            rotateToolFragment.selectedIds.add(39);
                        }
                    }
                    return;
                }
                return;
            }
            case 12: {
                if (((RotateToolFragment) target).getAnimatedParameter() != null) {
                    RotateToolFragment rotateToolFragment2 = (RotateToolFragment) target;
                    AnimatedParameter animatedParameter2 = rotateToolFragment2.getAnimatedParameter();

                    if (animatedParameter2 != null) {
                        int round2 = Math.round(animatedParameter2.rotation);
                        // A rounded rotation of 0 or 180 picks row key 3, and anything else keeps
                        // 2; for example, 90 uses row 2.
                        if (round2 == 0) {
                            i2 = 3;
                        } else if (round2 == 180) {
                            i2 = 3;
                        }

                        int orientation = animatedParameter2.orientation;

                        int rowIndex = OrientationTable.indexOf(i2);
                        int columnIndex = OrientationTable.indexOf(orientation);

                        // Both keys are turned into indices, and the table gives the new
                        // orientation from the row and the current orientation's column.
                        orientation = OrientationTable.TABLE[rowIndex][columnIndex];

                        animatedParameter2.setOrientation(orientation, true);

                        // The rotation is truncated by the int cast, so 90.6 is written as 90.
                        OrientationWriter.write(orientation, (int) animatedParameter2.rotation, ((FilterEditorActivity) target).filterParameter);
                        rotateToolFragment2.selectedIds.add(47);
                        ((FilterEditorFragment) target).updateScaleRange();
                    }
                }
                return;
            }
            case 13: {
                ColorPaletteAdapter colorPaletteAdapter = (ColorPaletteAdapter) target;
                // Both the old and the new position are notified of a change.
                int previousIndex = colorPaletteAdapter.selectedIndex;
                // The view id is used directly as the palette index.
                colorPaletteAdapter.selectedIndex = view.getId();
                ((AdapterBase) target).notifyItemChanged(previousIndex);
                int currentIndex = ((ColorPaletteAdapter) target).selectedIndex;
                ((AdapterBase) target).notifyItemChanged(currentIndex);

                // The palette holds two colours per entry: low first, then high.
                List palette = ColorPaletteAdapter.palette;
                int selectedIndex = colorPaletteAdapter.selectedIndex;
                int customColorLow = (Integer) palette.get(selectedIndex + selectedIndex);
                int selectedIndex2 = ((ColorPaletteAdapter) target).selectedIndex;
                int customColorHigh = (Integer) ColorPaletteAdapter.palette.get(selectedIndex2 + selectedIndex2 + 1);

                ButtonHolder listener = colorPaletteAdapter.listener;
                // Colours are written to the filter parameter of the listener's owner, not of
                // target.
                FilterParameter filterParameter = ((FilterEditorActivity) listener.owner).filterParameter;
                InterpolatorColorHelper.writeColorLow(filterParameter, customColorLow);
                InterpolatorColorHelper.writeColorHigh(filterParameter, customColorHigh);
                ((FilterEditorActivity) listener.owner).addSessionListener(null);

                // Announces the selected index through a formatted string.
                AccessibilityAnnouncer.announceText(view,
                        view.getContext().getString(2131886927, Integer.valueOf(((ColorPaletteAdapter) target).selectedIndex)));
                return;
            }
            case 14: {
                AnalyticsEventBuilder eventBuilder4 = new AnalyticsEventBuilder();
                eventBuilder4.addEvent(new AnalyticsEvent(EventCodes.UNCROP_APPLY));
                eventBuilder4.addContext(((UncropFilterFragment) target).context);
                AppUtils.logVisualElementEvent(((UncropFilterFragment) target).context, 4, eventBuilder4);

                UncropFilterFragment uncropFilterFragment = (UncropFilterFragment) target;
                uncropFilterFragment.scheduleHistogramRefresh();
                ((FilterEditorFragment) target).beginBusy();

                FilterEditorActivity editorToolFragment = (FilterEditorActivity) target;
                // The render result goes through MappingFunction 11 to ResultHandler type 18 and
                // is kept in pendingTask.
                uncropFilterFragment.pendingTask = editorToolFragment.filterStack
                        .render(((Fragment) target).getActivity(), editorToolFragment.getPreviousEntry())
                        .map(new MappingFunction(11))
                        .subscribeOn(IoScheduler.computation())
                        .observeOn(AndroidScheduler.mainThread())
                        .subscribe(new ResultHandler(target, 18));
                return;
            }
            // Sets head pose to the opposite of the button's current selection.
            case 15:
                ((HeadPoseTool) target).setHeadPoseActive(!((HeadPoseTool) target).toolButton.isSelected());
                return;
            case 16: {
                AnalyticsEventBuilder eventBuilder5 = new AnalyticsEventBuilder();
                eventBuilder5.addEvent(new AnalyticsEvent(EventCodes.WHITE_BALANCE_PICKER));
                eventBuilder5.addContext(((WhiteBalancePickerFilter) target).context);
                AppUtils.logVisualElementEvent(((WhiteBalancePickerFilter) target).context, 4, eventBuilder5);

                // Toggles the picker: a selected button deactivates it, and otherwise it is
                // activated.
                if (((WhiteBalancePickerFilter) target).toolButton.isSelected()) {
                    ((WhiteBalancePickerFilter) target).deactivatePicker();
                    return;
                } else {
                    ((WhiteBalancePickerFilter) target).activatePicker();
                    return;
                }
            }
            case 17: {
                AnalyticsEventBuilder eventBuilder6 = new AnalyticsEventBuilder();
                eventBuilder6.addEvent(new AnalyticsEvent(EventCodes.WHITE_BALANCE_RESET));
                eventBuilder6.addContext(((WhiteBalancePickerFilter) target).context);
                AppUtils.logVisualElementEvent(((WhiteBalancePickerFilter) target).context, 4, eventBuilder6);

                WhiteBalancePickerFilter whiteBalancePickerFilter = (WhiteBalancePickerFilter) target;
                // An active picker is turned off before the reset.
                if (whiteBalancePickerFilter.toolButton.isSelected()) {
                    whiteBalancePickerFilter.deactivatePicker();
                }

                FilterParameter filterParameter2 = ((FilterEditorActivity) target).filterParameter;

                // The clone is taken before keys 33 and 34 are overwritten with the picker
                // offsets. It is then passed to ClickHandler2 for the shown message's action
                // button.
                FilterParameter previousParameter = filterParameter2.clone();
                filterParameter2.setParameterFloat(33, whiteBalancePickerFilter.pickerOffsetX);
                filterParameter2.setParameterFloat(34, whiteBalancePickerFilter.pickerOffsetY);
                whiteBalancePickerFilter.refreshPicker();
                FilterEditorFragment filterEditorFragment2 = (FilterEditorFragment) target;
                LookSessionHolder message = LookSessionHolder.make(filterEditorFragment2.frameContainer, 2131886918, 0);

                ClickHandler2 clickHandler2 = new ClickHandler2(filterEditorFragment2, previousParameter, 11);
                message.setAction(2131886874, clickHandler2);

                message.show();
                return;
            }
            case 18: {
                // Clearing is skipped when there is no selection listener.
                if (((ItemSelectorLayout) target).selectionListener != null) {
                    ((ItemSelectorLayout) target).selectionListener.onSelectionCleared();
                }
                return;
            }
            case 19: {
                if (((ItemSelectorLayout) target).selectionListener == null) {
                    return;
                }
                // The tag must be a non-null Integer; it is stored on selectorView before the
                // listener hears of it.
                Integer selectedIndex = (Integer) view.getTag();

                int selectedIndexInt = selectedIndex;
                ((ItemSelectorLayout) target).selectorView.selectedIndex = selectedIndexInt;
                ((ItemSelectorLayout) target).selectionListener.onItemSelected(selectedIndex);
                return;
            }
            // Every type outside 0 to 19 lands here and treats target as a CardDetailFragment.
            default:
                ((CardDetailFragment) target).close();
                return;
        }
    }
}
