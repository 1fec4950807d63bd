package com.google.android.apps.snapseed.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.libraries.snapseed.view.ToolButton;

import unnamed.ItemSelectorLayout;
import unnamed.SelectionListener;
import unnamed.SelectorItem;

/**
 * Strip of the tool panel that slides up with the choices of one {@link SelectorItem} (styles,
 * presets, modes): one button per choice in a horizontal scroller. A tap selects the choice and
 * tells the listener.
 */
public class ItemSelectorView extends RelativeLayout {
    /** The item shown, or null. */
    public SelectorItem item;
    /** Index of the choice the user tapped in the item shown, or Integer.MAX_VALUE. */
    public int selectedIndex = Integer.MAX_VALUE;

    private ItemSelectorLayout layout;
    /** Index of the button shown selected, or -1. */
    private int shownIndex = -1;

    public ItemSelectorView(Context context) {
        this(context, null);
    }

    public ItemSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Creates the scroller; called once after inflation. */
    public void setup() {
        if (layout == null) {
            layout = new ItemSelectorLayout(this, getContext());
        }
        if (layout.getParent() == null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            addView(layout, params);
        }
    }

    public void setUp() {
        setup();
    }

    /** Shows the choices of {@code selectorItem}; taps go to {@code listener}. */
    public void setParameterCallbacks(SelectorItem selectorItem, SelectionListener listener) {
        setup();
        layout.selectionListener = listener;
        showParameter(selectorItem, false);
    }

    public void bind(SelectorItem selectorItem, SelectionListener listener) {
        setParameterCallbacks(selectorItem, listener);
    }

    /** Rebuilds the buttons for {@code selectorItem} and scrolls its selected choice into view. */
    public void showParameter(SelectorItem selectorItem, boolean animate) {
        setup();
        if (selectorItem != item) {
            selectedIndex = Integer.MAX_VALUE;
        }
        item = selectorItem;
        shownIndex = -1;
        layout.itemContainer.removeAllViews();
        if (selectorItem != null) {
            Context context = getContext();
            int count = selectorItem.getItemId();
            for (int i = 0; i < count; i++) {
                Integer value = selectorItem.getItemAt(i);
                ToolButton button = selectorItem.getButtonFactory().createButton(context, layout.itemContainer);
                button.setTag(value);
                button.setIconDrawable(selectorItem.createDrawable(context, value));
                button.setOnClickListener(layout.clickListener);
                layout.itemContainer.addView(button);
            }
        }
        refresh();
        scrollToSelection(animate);
    }

    /** Updates labels, enabled and selected states of the buttons from the item. */
    public void refresh() {
        if (layout == null || item == null) {
            return;
        }
        Resources res = getResources();
        for (int i = 0; i < layout.itemContainer.getChildCount(); i++) {
            View child = layout.itemContainer.getChildAt(i);
            if (!(child instanceof ToolButton)) {
                continue;
            }
            ToolButton button = (ToolButton) child;
            Integer value = (Integer) button.getTag();
            button.setLabel(item.getDescription(res, value));
            CharSequence title = item.getTitle(res, value);
            if (title != null) {
                button.setContentDescription(title);
            }
            button.setEnabled(item.isItemChecked(value));
            boolean selected = item.isItemSelected(value);
            button.setSelected(selected);
            if (selected) {
                shownIndex = i;
                layout.selectedButton = button;
            }
        }
    }

    /** Brings the strip back to the selected choice, without animation. */
    public void reset() {
        refresh();
        scrollToSelection(false);
    }

    /** Called when the slide-in ends: scrolls to the selected choice and focuses it. */
    public void onShown() {
        refresh();
        scrollToSelection(true);
        if (layout != null && layout.selectedButton != null) {
            layout.selectedButton.sendAccessibilityEvent(
                    android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    private void scrollToSelection(boolean animate) {
        if (layout == null || shownIndex < 0 || shownIndex >= layout.itemContainer.getChildCount()) {
            return;
        }
        View child = layout.itemContainer.getChildAt(shownIndex);
        int x = Math.max(0, child.getLeft() + child.getWidth() / 2 - layout.scrollView.getWidth() / 2);
        if (animate) {
            layout.scrollView.smoothScrollTo(x, 0);
        } else {
            layout.scrollView.scrollTo(x, 0);
        }
    }
}
