/*
 * Turns a parameter value into display text in three pieces. The title comes from a string
 * resource and is empty when its id is 0. The value text comes from a ValueFormatter. The
 * description is built from a format resource given the title and the value text, or, when there
 * is no such resource, by the value formatter joining the two. All five shared value formatters
 * are one class that switches on a kind number, and each factory method pairs a title with one of
 * them. The final Context overloads only fetch Resources and call the overridable Resources
 * versions.
 */
package com.google.android.libraries.snapseed.filterparameters;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

import unnamed.EmptyParameterFormatter;

/**
 * Formats a filter parameter value for display: a title, the value text and a description that
 * joins both (also read out by accessibility services).
 */
public class FilterParameterFormatter {

    /** Turns a parameter value into text. */
    public interface ValueFormatter {
        /**
         * The built-in formatters cast the value to Number, so any other type throws
         * ClassCastException.
         */
        CharSequence formatValue(Object value);

        /**
         * The title arrives already resolved to text.
         */
        CharSequence formatValueWithTitle(Object value, CharSequence title);
    }

    /** Whole number with an explicit sign for positive values, e.g. "+25", "0", "-7". */
    public static final ValueFormatter INT_VALUE_FORMATTER = new BasicValueFormatter(0);

    /** Whole number without sign handling. */
    public static final ValueFormatter UNSIGNED_INT_VALUE_FORMATTER = new BasicValueFormatter(1);

    /** Two decimals, e.g. "0.50". */
    public static final ValueFormatter FLOAT_VALUE_FORMATTER = new BasicValueFormatter(2);

    /** Zero-based index shown one-based: 0 gives "1". */
    public static final ValueFormatter INDEX_VALUE_FORMATTER = new BasicValueFormatter(3);

    /** Signed angle in degrees, e.g. "+1.5°". */
    public static final ValueFormatter DEGREE_VALUE_FORMATTER = new BasicValueFormatter(4);

    /** Shows nothing at all. */
    public static final FilterParameterFormatter EMPTY_FORMATTER = new EmptyParameterFormatter();

    private final int titleResId;
    private final ValueFormatter valueFormatter;
    /**
     * When this is 0, getParameterDescription falls back to the value formatter's join.
     */
    private final int descriptionResId;

    public FilterParameterFormatter(int titleResId, ValueFormatter valueFormatter) {
        this(titleResId, valueFormatter, 0);
    }

    /**
     * @param descriptionResId format string taking the title and the value text, or 0 to join
     *     them through the value formatter
     */
    public FilterParameterFormatter(int titleResId, ValueFormatter valueFormatter, int descriptionResId) {
        this.titleResId = titleResId;
        this.valueFormatter = valueFormatter;
        this.descriptionResId = descriptionResId;
    }

    public static FilterParameterFormatter createIntFormatter(int titleResId) {
        return new FilterParameterFormatter(titleResId, INT_VALUE_FORMATTER);
    }

    public static FilterParameterFormatter createUnsignedIntFormatter(int titleResId) {
        return new FilterParameterFormatter(titleResId, UNSIGNED_INT_VALUE_FORMATTER);
    }

    public static FilterParameterFormatter createFloatFormatter(int titleResId) {
        return new FilterParameterFormatter(titleResId, FLOAT_VALUE_FORMATTER);
    }

    public static FilterParameterFormatter createDegreeFormatter(int titleResId) {
        return new FilterParameterFormatter(titleResId, DEGREE_VALUE_FORMATTER);
    }

    public CharSequence getParameterTitle(Resources resources) {
        // An id of 0 gives an empty title, which the built-in joiners treat as no title.
        return titleResId != 0 ? resources.getString(titleResId) : "";
    }

    public CharSequence getParameterValueString(Resources resources, Object value) {
        return valueFormatter.formatValue(value);
    }

    public CharSequence getParameterDescription(Resources resources, Object value) {
        CharSequence title = getParameterTitle(resources);
        if (descriptionResId != 0) {
            // The title is the first format argument and the value text the second.
            return resources.getString(descriptionResId, title, getParameterValueString(resources, value));
        }
        return valueFormatter.formatValueWithTitle(value, title);
    }

    public CharSequence getParameterAccessibilityDescription(Resources resources, Object value) {
        return getParameterDescription(resources, value);
    }

    public final CharSequence getParameterValueString(Context context, Object value) {
        return getParameterValueString(context.getResources(), value);
    }

    public final CharSequence getParameterDescription(Context context, Object value) {
        return getParameterDescription(context.getResources(), value);
    }

    /** The value formatters above, picked by kind. */
    private static final class BasicValueFormatter implements ValueFormatter {
        /**
         * 0 is signed int, 1 unsigned int, 2 two decimals and 3 one-based index; any other number
         * means degrees.
         */
        private final int kind;

        BasicValueFormatter(int kind) {
            this.kind = kind;
        }

        @Override
        public CharSequence formatValue(Object value) {
            Number number = (Number) value;
            // Uses the device's default locale, so digits and the decimal separator follow it,
            // e.g. "0,50" where a comma is the separator.
            Locale locale = Locale.getDefault();
            switch (kind) {
                case 0:
                    // The value is rounded first, so 0.4 shows "0" with no sign and 0.6 shows
                    // "+1". Only positive values use "%+d", because negatives already carry a
                    // minus sign.
                    int signed = Math.round(number.floatValue());
                    return String.format(locale, signed > 0 ? "%+d" : "%d", signed);
                case 1:
                    return String.format(locale, "%d", Math.round(number.floatValue()));
                case 2:
                    return String.format(locale, "%.2f", number.floatValue());
                case 3:
                    // intValue truncates, so 2.7 shows "3".
                    return String.format(locale, "%d", number.intValue() + 1);
                default:
                    float degrees = number.floatValue();
                    // Values within 0.05 of zero print as plain "0.0°" rather than a signed zero.
                    // For example, -0.04 gives "0.0°" and 1.5 gives "+1.5°".
                    return Math.abs(degrees) < 0.05f
                            ? String.format(locale, "%.1f°", 0f)
                            : String.format(locale, "%+.1f°", degrees);
            }
        }

        @Override
        public CharSequence formatValueWithTitle(Object value, CharSequence title) {
            // Joins with one space, so the title "Brightness" with 25 and the signed formatter
            // gives "Brightness +25".
            return title.length() == 0 ? formatValue(value) : title + " " + formatValue(value);
        }
    }
}
