/*
 * A style choice bound to parameter 3. Whether a flat position is selected comes from the editor's
 * current style and variation. Each position is labeled with its style's initial and its one-based
 * variation.
 */
package unnamed;

import android.content.res.Resources;

final class StyleOption extends ToolStyleChoiceParameter {
    final ToneTool editor;

    public StyleOption(ToneTool styleFragment, FilterEditorActivity filterEditorActivity, int[] iArr) {
        super(filterEditorActivity, 3, iArr);
        this.editor = styleFragment;
    }

    @Override
    public final boolean isItemSelected(Integer num) {
        return TextStyleCatalog.isSelected(this.editor.filterParameter, num.intValue());
    }

    @Override
    public final CharSequence getTitle(Resources resources, Integer num) {
        // The title and the description are the same short label.
        return getDescription(resources, num);
    }

    @Override
    public final CharSequence getDescription(Resources resources, Integer num) {
        int styleForPosition = TextStyleCatalog.styleForPosition(num.intValue());
        // Made one-based for display: style 1 with variation 0 gives H1.
        int variationForPosition = TextStyleCatalog.variationForPosition(num.intValue()) + 1;
        return ((Object) TextStyleCatalog.styleNameAt(Integer.valueOf(styleForPosition)).toString().substring(0, 1)) + Integer.toString(variationForPosition);
    }

    @Override
    public final boolean isItemChecked(Integer num) {
        // The checked state depends only on whether the editor reports the style as available, not
        // on the variation.
        return this.editor.isStyleAvailable(TextStyleCatalog.styleForPosition(num.intValue()));
    }
}
