package com.google.android.libraries.snapseed.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.R;

/**
 * Button of the tool panel: an icon above a short label. A selected button is drawn highlighted.
 */
public class ToolButton extends LinearLayout {
    /** Reported to accessibility as a checkable button whose checked state is the selection. */
    public boolean checkable = true;
    /** When false the button never shows as selected. */
    public boolean selectable = true;
    /** When false accessibility hears no selection state (a plain action button). */
    public boolean reportsSelection = true;

    private final ImageView icon;
    private final TextView label;

    public ToolButton(Context context) {
        this(context, null);
    }

    public ToolButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
        icon = new ImageView(context);
        icon.setDuplicateParentStateEnabled(true);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        label.setDuplicateParentStateEnabled(true);
        label.setTextColor(context.getColorStateList(R.color.option_bar_icon_text_color));
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLabel(CharSequence text) {
        label.setText(text);
        setContentDescription(text);
    }

    /** Shows the drawable resource as the icon (0 clears it). */
    public void setIcon(int resId) {
        icon.setImageResource(resId);
    }

    public void setIconDrawable(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public void setIconResource(int resId) {
        setIcon(resId);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected && selectable);
        setBackgroundColor(isSelected() ? 0x33FFFFFF : 0);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.4f);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(android.widget.Button.class.getName());
        if (reportsSelection) {
            info.setCheckable(checkable);
            info.setChecked(checkable && isSelected());
            info.setSelected(isSelected());
        } else {
            info.setSelected(false);
        }
    }
}
