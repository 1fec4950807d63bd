package com.google.android.libraries.snapseed.widget.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DispatchingClickListener;

/**
 * A menu laid out as a vertical list of rows (icon and title), shown in a dialog or sheet. A tap
 * on a row goes to {@link #primaryClickListener}, and to {@link #fallbackClickListener} when there
 * is no primary or it does not consume the click.
 */
public class MenuView extends LinearLayout {
    public MenuItem.OnMenuItemClickListener primaryClickListener;
    public MenuItem.OnMenuItemClickListener fallbackClickListener;

    public MenuView(Context context) {
        this(context, null);
    }

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** A view with one row per visible item of {@code menu}; disabled items are shown disabled. */
    public static MenuView create(Context context, Menu menu) {
        MenuView view = new MenuView(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight(Math.round(48 * density));
            row.setPadding(padding, 0, padding, 0);
            row.setCompoundDrawablePadding(padding);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setEnabled(item.isEnabled());
            row.setTag(item);
            row.setOnClickListener(new DispatchingClickListener(view, 2));
            view.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return view;
    }
}
