/*
 * One listener class serves many buttons. The kind passed at construction picks a branch in
 * onClick, and the two Object fields carry whatever that branch needs. Those fields are cast to
 * the expected types only when a click arrives, so pairing a kind with the wrong objects fails
 * with ClassCastException at click time, not at construction. The four constructors differ only in
 * which value lands in target and which in argument. Kinds 0 to 14 have their own branches, and
 * any other kind forwards the click to target and logs through argument.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.insights.carddetailview.CardDetailFragment;
import com.google.android.libraries.snapseed.view.ToolButton;

/** Click listener whose behaviour is chosen by {@code kind}. */
public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 to 14 each have a case, and every other value, negative ones
     * included, falls to default.
     */
    private final int kind;
    public final Object target;
    public final Object argument;

    public ClickHandler2(ToolFragment toolFragment, FilterParameter filterParameter, int kind) {
        this.kind = kind;
        target = toolFragment;
        argument = filterParameter;
    }

    /**
     * Unlike the first constructor, this one stores the fragment in argument and the second value
     * in target. Branches such as 2, 5, 6 and 9 rely on that layout.
     */
    public ClickHandler2(ToolFragment toolFragment,
            Object target, int kind) {
        this.kind = kind;
        this.target = target;
        argument = toolFragment;
    }

    public ClickHandler2(Context context, Intent intent, int kind) {
        this.kind = kind;
        target = context;
        argument = intent;
    }

    public ClickHandler2(Object argument,
            Object target, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Dismisses the intro while the tutorial state is active. When the toggle is not yet
            // selected, it hides the overlay, saves the tool state and hides the panels. When the
            // toggle is selected, it restores the saved state. In both cases it finally toggles
            // the panel for the clicked view.
            case 0: {
                TutorialController tutorialController = TutorialFragment.sharedState;
                if (tutorialController.active) {
                    ((TutorialFragment) argument).hideIntro();
                }
                TutorialFragment tutorialFragment = (TutorialFragment) argument;
                if (!tutorialFragment.toggleButton.isSelected()) {
                    tutorialFragment.overlayView.setVisibility(View.INVISIBLE);
                    TutorialFragment editingTool = (TutorialFragment) argument;
                    tutorialFragment.savedState = editingTool.saveState();
                    // Both panels are hidden only when bottomPanel is set; with a null bottomPanel
                    // the top panel is left visible as well.
                    if (editingTool.bottomPanel != null) {
                        editingTool.topPanel.setVisibility(View.INVISIBLE);
                        editingTool.bottomPanel.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tutorialFragment.restoreState();
                }
                ((ToolPanelController) target).togglePanel(view);
                return;
            }
            // Copies the clicked preset parameter into the target editor and notifies listeners.
            // The dirty flag brackets the update so that preprocessing is cancelled on entry and
            // history is refreshed once at the end.
            case 1: {
                ToolFragment batchTool = (ToolFragment) target;
                // If the tool is already dirty on entry, cancelPreprocess is skipped.
                if (!batchTool.dirty) {
                    batchTool.dirty = true;
                    FilterPreviewController.cancelPreprocess();
                }
                FilterEditorActivity filterTool = (FilterEditorActivity) target;
                filterTool.filterParameter.copyFrom((FilterParameter) argument);
                filterTool.addSessionListener(null);
                batchTool.onOverlayReady(batchTool.parameterOverlay);
                // Dirty is true here unless one of the calls in between cleared it, in which case
                // the history refresh is skipped.
                if (batchTool.dirty) {
                    batchTool.history.refresh();
                    batchTool.dirty = false;
                }
                return;
            }
            case 2: {
                RetroluxToolPanel menuTool = (RetroluxToolPanel) argument;
                ((ToolPanelController) target).showPanelWithParameter(view, menuTool.buttonAdapter, menuTool.valueListener);
                return;
            }
            // Reset action. It closes an open panel, logs a RESET visual-element event with the
            // tool's context, and only then resets the parameter, updates the scale range and
            // notifies listeners.
            case 3: {
                if (((ToolPanelController) target).isPanelShown()) {
                    ((ToolPanelController) target).hidePanel();
                }
                AnalyticsEventBuilder event = new AnalyticsEventBuilder();
                event.addElement(new AnalyticsEvent(EventTypes.RESET));
                RetroluxToolPanel menuTool = (RetroluxToolPanel) argument;
                event.addContext(menuTool.context);
                AppUtils.logVisualElementEvent(menuTool.context, 4, event);
                FilterEditorActivity filterTool = (FilterEditorActivity) argument;
                filterTool.filterParameter.resetFilterParameter();
                ((FilterEditorFragment) argument).updateScaleRange();
                filterTool.addSessionListener(null);
                return;
            }
            // Target is the tapped point. The popup is dismissed before the new point is created
            // at x and y and handed to restoreClipboard. Integer parameter 203 is then set to 1,
            // and the overlay and scale range are refreshed.
            case 4: {
                UPointToolFragment upointTool = (UPointToolFragment) argument;
                upointTool.showHelp(EventTypes.ADD_POINT);
                float x = ((PointF) target).x;
                float y = ((PointF) target).y;
                upointTool.popupWindow.dismiss();
                Object point = upointTool.createUpoint(x, y);
                upointTool.restoreClipboard(point);
                ((FilterParameter) point).setParameterInteger(203, 1);
                upointTool.overlayController.update();
                ((FilterEditorFragment) argument).updateScaleRange();
                return;
            }
            case 5: {
                StylesToolFragment stylesTool = (StylesToolFragment) argument;
                ((ToolPanelController) target).showPanelWithParameter(view, stylesTool.toolMenu, stylesTool.menuListener);
                return;
            }
            case 6: {
                StylesToolFragment stylesTool = (StylesToolFragment) argument;
                ToolButton stylesButton = stylesTool.stylesButton;
                ((ToolPanelController) target).showPanelWithContent(stylesButton, stylesTool.stylesPanel);
                return;
            }
            // Opens the style list panel and scrolls it to the position StyleUtil reports for the
            // current parameter.
            case 7: {
                StylesToolFragment stylesTool = (StylesToolFragment) argument;
                RecyclerView styleList = stylesTool.styleList;
                ((ToolPanelController) target).showPanelWithContent(stylesTool.listButton, styleList);
                stylesTool.styleList.scrollToPosition(
                        StyleUtil.indexOf(((FilterEditorActivity) argument).filterParameter));
                return;
            }
            // Same copy-and-notify as case 1 but without dirty tracking or history refresh.
            // Histogram data is requested after the parameter change.
            case 8: {
                FilterEditorActivity filterTool = (FilterEditorActivity) target;
                filterTool.filterParameter.copyFrom((FilterParameter) argument);
                ((FilterEditorFragment) target).updateScaleRange();
                filterTool.addSessionListener(null);
                ((HistogramFragment) target).requestHistogramData();
                return;
            }
            case 9: {
                CropFilterFragment optionsTool = (CropFilterFragment) argument;
                ((ToolPanelController) target).showPanelWithParameter(view, optionsTool.fillModeSelector, optionsTool.fillModeListener);
                return;
            }
            case 10: {
                ToolFragment modeTool = (ToolFragment) argument;
                ((ToolPanelController) target).showPanelWithParameter(view, modeTool.modeSelector, modeTool.modeChangeListener);
                return;
            }
            // Copies the picked parameter into the editor, then refreshes the white-balance picker
            // so it reflects the new values.
            case 11: {
                ((FilterEditorActivity) target).filterParameter.copyFrom((FilterParameter) argument);
                ((WhiteBalancePickerFilter) target).refreshPicker();
                return;
            }
            // Only ActivityNotFoundException is swallowed; any other exception from startActivity
            // propagates to the caller.
            case 12:
                try {
                    ((Context) target).startActivity((Intent) argument);
                } catch (ActivityNotFoundException e) {
                    // No activity can handle the intent; the click is ignored.
                }
                return;
            case 13: {
                ((CardDetailFragment) argument).onCardClicked((View) target);
                return;
            }
            // Hides the error view before reloading the list into the given RecyclerView.
            case 14: {
                CardListController photoCardViewHolder = (CardListController) argument;
                photoCardViewHolder.errorView.setVisibility(View.INVISIBLE);
                photoCardViewHolder.reload((RecyclerView) target);
                return;
            }
            // Fallback for unknown kinds: the click goes to target first, then argument logs it
            // with code 1.
            default:
                ((View.OnClickListener) target).onClick(view);
                ((ClickLogger) argument).log(1);
                return;
        }
    }
}
