/*
 * Manages a tool area made of up to three tool buttons, a confirm view, and an item selector that
 * slides in as a panel. addToolButton fills the buttons in order. showPanel slides the selector up
 * from one height below to rest, and hidePanel slides it back down. Both use a shared
 * interpolator. currentAnimator holds the running slide until the end listeners clear it, and
 * hidePanel starts a slide only when none is running. togglePanel shows the panel when it is
 * hidden or when a different view is passed, and hides it otherwise. selectedView is the view that
 * opened the panel, and it stays marked selected while the panel is open.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;

import com.google.android.apps.snapseed.views.ItemSelectorView;
import com.google.android.libraries.snapseed.view.ToolButton;

public final class ToolPanel implements ToolPanelController {
    /**
     * Analytics types for the first, second and third tool button, indexed by toolButtonCount.
     */
    private static final ScreenType[] TOOL_BUTTON_TYPES = new ScreenType[]{EventCodes.FIRST_TOOL_BUTTON, EventCodes.SECOND_TOOL_BUTTON, EventCodes.THIRD_TOOL_BUTTON};
    private static final Interpolator SLIDE_INTERPOLATOR = new PanelInterpolator();
    /**
     * Number of buttons handed out, which is also the index of the next free slot. reset returns
     * it to 0.
     */
    public int toolButtonCount;
    public View selectedView;
    public ToolPanelListener panelListener;
    public ToolActionListener actionListener;
    public final View toolContainer;
    public final View confirmView;
    public final ReadOnlyList toolButtons;
    public final View toolsPanel;
    public final ItemSelectorView itemSelector;
    private final View parentView;
    public boolean panelVisible;
    /**
     * The running slide, or null when idle. The show and hide listeners clear it through
     * clearAnimator.
     */
    private ViewPropertyAnimator currentAnimator;

    public ToolPanel(View view) {
        this.parentView = view;
        this.toolContainer = view.findViewById(R.id.tool_container);
        this.confirmView = view.findViewById(R.id.tool_confirm);
        this.toolButtons = ReadOnlyList.of((ToolButton) view.findViewById(R.id.tool_button1), (ToolButton) view.findViewById(R.id.tool_button2), (ToolButton) view.findViewById(R.id.tool_button3));
        this.toolsPanel = view.findViewById(R.id.tools_panel);
        this.itemSelector = (ItemSelectorView) view.findViewById(R.id.item_selector);
        ContextResources.getColor(this.getContext(), 2131099761);
        this.itemSelector.setup();
        // One shared handler in mode 0 reports a touch down on any tool button to actionListener.
        TouchHandler touchHandler = new TouchHandler(this, 0);
        int limit = ((ArrayReadOnlyList) this.toolButtons).size;
        for (int i = 0; i < limit; i++) {
            ((ToolButton) this.toolButtons.get(i)).setOnTouchListener(touchHandler);
        }
    }

    static void clearAnimator(ToolPanel toolPanel) {
        toolPanel.currentAnimator = null;
    }

    /**
     * When withConfirm is true one slot is held back, so with three buttons only two can be added.
     */
    public final int getToolButtonCount(boolean withConfirm) {
        if (withConfirm) {
            return ((ArrayReadOnlyList) this.toolButtons).size - 1;
        }
        return ((ArrayReadOnlyList) this.toolButtons).size;
    }

    final View getPanelIfVisible() {
        if (this.panelVisible) {
            return this.toolsPanel;
        }
        return null;
    }

    @Override
    public final ToolButton addToolButton(int i, CharSequence charSequence, View.OnClickListener onClickListener) {
        // Throws once every allowed slot is used. For example, with panelVisible false the fourth
        // call fails.
        Checks.checkState(this.toolButtonCount < this.getToolButtonCount(this.panelVisible), "No more free tool button slots.");
        ScreenType screenType = TOOL_BUTTON_TYPES[this.toolButtonCount];
        int index = this.toolButtonCount;
        this.toolButtonCount = index + 1;
        ToolButton toolButton = (ToolButton) this.toolButtons.get(index);
        toolButton.setLabel(charSequence);
        toolButton.setIcon(i);
        // A null listener removes any click listener from the button.
        toolButton.setOnClickListener(onClickListener != null ? new ClickListenerWrapper(onClickListener) : null);
        toolButton.setVisibility(View.VISIBLE);
        AppUtils.setVisualElement(toolButton, new AnalyticsEvent(screenType));
        return toolButton;
    }

    @Override
    public final void showParameter(SelectorItem selectorItem, boolean z) {
        this.itemSelector.showParameter(selectorItem, z);
    }

    @Override
    public final void reset() {
        // Only acts once a button has been added. It then hides all buttons and the tools panel
        // and frees every slot.
        if (this.toolButtonCount != 0) {
            int limit = ((ArrayReadOnlyList) this.toolButtons).size;
            for (int i = 0; i < limit; i++) {
                ((ToolButton) this.toolButtons.get(i)).setVisibility(View.GONE);
            }
            this.toolButtonCount = 0;
            this.toolsPanel.setVisibility(View.GONE);
            this.panelVisible = false;
        }
    }

    @Override
    public final void setConfirmEnabled(boolean z) {
        this.confirmView.setEnabled(z);
    }

    @Override
    public final void setParameterCallbacks(SelectorItem selectorItem, SelectionListener selectionListener) {
        this.itemSelector.setParameterCallbacks(selectorItem, selectionListener);
    }

    @Override
    public final boolean hidePanel() {
        // Returns false when the selector is hidden or a view Animation is attached to it.
        if (this.itemSelector.getVisibility() != View.VISIBLE || this.itemSelector.getAnimation() != null) {
            return false;
        }
        if (this.selectedView != null) {
            this.selectedView.setSelected(false);
            this.selectedView = null;
        }
        // Starts the downward slide only when no animator is running. The hide listener later
        // makes the selector invisible and notifies panelListener.
        if (this.itemSelector.getVisibility() == View.VISIBLE && this.currentAnimator == null) {
            this.currentAnimator = this.itemSelector.animate().translationY((float) this.itemSelector.getHeight());
            this.currentAnimator.setInterpolator(SLIDE_INTERPOLATOR);
            this.currentAnimator.setListener(new HideAnimationListener(this));
            this.currentAnimator.start();
        }
        return true;
    }

    @Override
    public final boolean isPanelShown() {
        return this.itemSelector.getVisibility() == View.VISIBLE;
    }

    @Override
    public final void showPanel(View view) {
        if (this.selectedView != null) {
            this.selectedView.setSelected(false);
            this.selectedView = null;
        }
        if (view != null) {
            this.selectedView = view;
            view.setSelected(true);
        }
        // Clears any view animation before the selector is made visible and slid up.
        this.itemSelector.clearAnimation();
        this.itemSelector.setVisibility(View.VISIBLE);
        ItemSelectorView itemSelectorView = this.itemSelector;
        itemSelectorView.post(new DeferredAction(itemSelectorView, 10, null));
        // Starts one selector height below rest and animates to 0. panelListener is told right
        // away, before the slide ends.
        this.itemSelector.setTranslationY(this.itemSelector.getHeight());
        this.currentAnimator = this.itemSelector.animate().translationY(0.0f);
        this.currentAnimator.setInterpolator(SLIDE_INTERPOLATOR);
        this.currentAnimator.setListener(new ShowAnimationListener(this));
        this.currentAnimator.start();
        if (this.panelListener != null) {
            this.panelListener.onPanelVisibilityChanged(true);
        }
    }

    @Override
    public final void showPanelWithContent(View view, View view2) {
        ItemSelectorView itemSelectorView = this.itemSelector;
        itemSelectorView.removeAllViews();
        itemSelectorView.item = null;
        // Fills the selector with the given content at full size, aligned to the parent's bottom
        // (rule 12 is ALIGN_PARENT_BOTTOM, -1 is TRUE). It then toggles with the first view as the
        // selected one.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams.addRule(12, -1);
        itemSelectorView.addView(view2, layoutParams);
        this.togglePanel(view);
    }

    @Override
    public final void showPanelWithParameter(View view, SelectorItem selectorItem, SelectionListener selectionListener) {
        // Callbacks are replaced only when both the item and the listener are non-null.
        if (selectorItem != null && selectionListener != null) {
            this.setParameterCallbacks(selectorItem, selectionListener);
        }
        this.togglePanel(view);
    }

    @Override
    public final void togglePanel(View view) {
        // Example: tapping one button twice opens and then closes the panel. Tapping another
        // button while it is open keeps it open and moves the selection.
        if (!this.isPanelShown() || (this.selectedView != null && view != this.selectedView)) {
            this.showPanel(view);
        } else {
            this.hidePanel();
        }
    }

    @Override
    public final Context getContext() {
        return this.parentView.getContext();
    }
}
