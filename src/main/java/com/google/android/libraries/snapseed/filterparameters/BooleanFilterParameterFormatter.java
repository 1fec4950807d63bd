/*
 * Names a numeric on/off value with one of two string resources, using the on string for any value
 * that is not 0. The description puts the title, a space and that string together, and leaves the
 * title out when it is empty.
 */
package com.google.android.libraries.snapseed.filterparameters;

import android.content.res.Resources;

/** Shows an on/off parameter (0 is off, anything else on) with its own two strings. */
public class BooleanFilterParameterFormatter extends FilterParameterFormatter {

    private final int offResId;
    private final int onResId;

    public BooleanFilterParameterFormatter(int titleResId, int offResId, int onResId) {
        super(titleResId, INT_VALUE_FORMATTER);
        this.offResId = offResId;
        this.onResId = onResId;
    }

    @Override
    public CharSequence getParameterValueString(Resources resources, Object value) {
        // The value is truncated to an int first, so 0.4 counts as off and 1.2 as on. A value that
        // is not a Number throws ClassCastException.
        return resources.getString(((Number) value).intValue() != 0 ? onResId : offResId);
    }

    @Override
    public CharSequence getParameterDescription(Resources resources, Object value) {
        CharSequence title = getParameterTitle(resources);
        CharSequence text = getParameterValueString(resources, value);
        return title.length() == 0 ? text : title + " " + text;
    }
}
