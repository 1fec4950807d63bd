/*
 * Turns a parameter value into text by using the value as an index into the label ids. An index
 * that is out of range, or whose id is zero, falls back to the base formatter's text. The
 * description joins the title and the label unless a description format was given.
 */
package com.google.android.libraries.snapseed.filterparameters;

import android.content.res.Resources;

/**
 * Shows the label string picked by the parameter value, used as an index into the label ids. A
 * value with no label falls back to its one-based number.
 */
public class ArrayFilterParameterFormatter extends FilterParameterFormatter {

    private final int[] labelResIds;
    private final boolean hasDescriptionFormat;

    public ArrayFilterParameterFormatter(int titleResId, int[] labelResIds) {
        this(titleResId, labelResIds, 0);
    }

    public ArrayFilterParameterFormatter(int titleResId, int[] labelResIds, int descriptionResId) {
        super(titleResId, INDEX_VALUE_FORMATTER, descriptionResId);
        this.labelResIds = labelResIds;
        this.hasDescriptionFormat = descriptionResId != 0;
    }

    @Override
    public CharSequence getParameterValueString(Resources resources, Object value) {
        int index = ((Number) value).intValue();
        // Example: with labels {a, 0, c}, value 1 has id 0 and value 5 is out of range, so both
        // use the base text.
        if (index >= 0 && index < labelResIds.length && labelResIds[index] != 0) {
            return resources.getString(labelResIds[index]);
        }
        return super.getParameterValueString(resources, value);
    }

    @Override
    public CharSequence getParameterDescription(Resources resources, Object value) {
        if (hasDescriptionFormat) {
            return super.getParameterDescription(resources, value);
        }
        CharSequence title = getParameterTitle(resources);
        CharSequence text = getParameterValueString(resources, value);
        // An empty title yields the label alone, with no leading space.
        return title.length() == 0 ? text : title + " " + text;
    }
}
