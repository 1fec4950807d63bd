/*
 * Turns parameter values into display text, with the form chosen by kind: a style name, a plain
 * string, a signed angle in degrees, a signed decimal, a one-based index, a signed integer, or a
 * plain integer. formatValueWithTitle builds the same text prefixed by a title. All numeric forms
 * use the default locale.
 */
package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;

import java.util.Locale;

public final class ParameterValueFormatter implements FilterParameterFormatter.ValueFormatter {
    private final int kind;

    public ParameterValueFormatter(int i) {
        this.kind = i;
    }

    @Override
    public final CharSequence formatValue(Object obj) {
        switch (this.kind) {
            case 0:
                int intValue = ((Number) obj).intValue();
                // An index outside the name list gives an empty string instead of throwing.
                return (intValue < 0 || intValue >= TextStyleCatalog.styleNames.size()) ? "" : TextStyleCatalog.styleNameAt(Integer.valueOf(intValue));
            case 1:
                return (String) obj;
            case 2:
                float floatValue = ((Number) obj).floatValue();
                // Magnitudes under 0.005 would print as +0.00 or -0.00, so they print as an
                // unsigned 0.00° instead. For example, -0.003 shows 0.00° and 1.5 shows +1.50°.
                return Math.abs(floatValue) < 0.005f ? String.format(Locale.getDefault(), "%.2f°", Float.valueOf(0.0f)) : String.format(Locale.getDefault(), "%+.2f°", Float.valueOf(floatValue));
            case 3:
                return String.format(Locale.getDefault(), "%+.2f", Float.valueOf(((Number) obj).floatValue()));
            case 4:
                // Shows the zero-based value as one-based, so 0 prints 1.
                return String.format(Locale.getDefault(), "%d", Integer.valueOf(((Number) obj).intValue() + 1));
            case 5:
                int intValue2 = ((Number) obj).intValue();
                // Only positive values get a plus sign: 0 prints 0 and -3 prints -3.
                return String.format(Locale.getDefault(), intValue2 > 0 ? "%+d" : "%d", Integer.valueOf(intValue2));
            default:
                return String.format(Locale.getDefault(), "%d", Integer.valueOf(((Number) obj).intValue()));
        }
    }

    @Override
    public final CharSequence formatValueWithTitle(Object obj, CharSequence charSequence) {
        switch (this.kind) {
            case 0:
                // Takes the name from formatValue, so an out-of-range index leaves only the title
                // and a space.
                return String.format("%s %s", charSequence, formatValue(obj));
            case 1:
                // The title is dropped for strings.
                return (String) obj;
            case 2:
                float floatValue = ((Number) obj).floatValue();
                return Math.abs(floatValue) < 0.005f ? String.format(Locale.getDefault(), "%s %.2f°", charSequence, Float.valueOf(0.0f)) : String.format(Locale.getDefault(), "%s %+.2f°", charSequence, Float.valueOf(floatValue));
            case 3:
                return String.format(Locale.getDefault(), "%s %+.2f", charSequence, Float.valueOf(((Number) obj).floatValue()));
            case 4:
                return String.format(Locale.getDefault(), "%s %d", charSequence, Integer.valueOf(((Number) obj).intValue() + 1));
            case 5:
                int intValue = ((Number) obj).intValue();
                return String.format(Locale.getDefault(), intValue > 0 ? "%s %+d" : "%s %d", charSequence, Integer.valueOf(intValue));
            default:
                return String.format(Locale.getDefault(), "%s %d", charSequence, Integer.valueOf(((Number) obj).intValue()));
        }
    }
}
