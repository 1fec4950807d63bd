/*
 * Formats a variation value with the library's index formatter. The titled form prefixes the name
 * of the editor's current style, read from parameter 3.
 */
package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;

final class StyleValueFormatter implements FilterParameterFormatter.ValueFormatter {
    final ToneTool editor;

    public StyleValueFormatter(ToneTool styleFragment) {
        this.editor = styleFragment;
    }

    @Override
    public final CharSequence formatValue(Object obj) {
        return FilterParameterFormatter.INDEX_VALUE_FORMATTER.formatValue(obj);
    }

    @Override
    public final CharSequence formatValueWithTitle(Object obj, CharSequence charSequence) {
        // Ignores the passed title and uses the style name in its place.
        return String.format("%s %s", TextStyleCatalog.styleNameAt(Integer.valueOf(this.editor.filterParameter.getParameterInteger(3))), formatValue(obj));
    }
}
