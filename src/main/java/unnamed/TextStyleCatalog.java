/*
 * Maps flat positions in the style list to a style and a variation within that style. The
 * per-style variation counts are fetched once from the text style library. Positions run through
 * every variation of style 0, then of style 1, and so on. isSelected compares a position with
 * parameters 3 and 2301, and styleNameAt looks up a display name by style index.
 */
package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.photos.editing.algorithms.text.TextStyle;

import j$.util.DesugarCollections;

import java.util.Arrays;
import java.util.List;

final class TextStyleCatalog {
    public static final List styleNames = DesugarCollections.unmodifiableList(Arrays.asList("Line", "Handwriting", "Neo Badge", "Manhattan", "Bubble"));
    /**
     * Library style ids, in the same order as the names.
     */
    static final List styleIds = DesugarCollections.unmodifiableList(Arrays.asList(0, 1, 2, 3, 4));
    static final int styleCount = styleIds.size();
    static final int[] thumbnailResIds = {R.drawable.xenon_style_klein_v1, R.drawable.xenon_style_klein_v2, R.drawable.xenon_style_klein_v3, R.drawable.xenon_style_klein_v4, R.drawable.xenon_style_klein_v5, R.drawable.xenon_style_klein_v6, R.drawable.xenon_style_klein_v7, R.drawable.xenon_style_klein_v8, R.drawable.xenon_style_handwriting_v1, R.drawable.xenon_style_handwriting_v2, R.drawable.xenon_style_handwriting_v3, R.drawable.xenon_style_handwriting_v4, R.drawable.xenon_style_handwriting_v5, R.drawable.xenon_style_handwriting_v6, R.drawable.xenon_style_handwriting_v7, R.drawable.xenon_style_handwriting_v8, R.drawable.xenon_style_klein_v9, R.drawable.xenon_style_klein_v10, R.drawable.xenon_style_klein_v11, R.drawable.xenon_style_klein_v12, R.drawable.xenon_style_klein_v13, R.drawable.xenon_style_klein_v14, R.drawable.xenon_style_klein_v15, R.drawable.xenon_style_klein_v16, R.drawable.xenon_style_neo_v1, R.drawable.xenon_style_neo_v2, R.drawable.xenon_style_neo_v3, R.drawable.xenon_style_neo_v4, R.drawable.xenon_style_neo_v5, R.drawable.xenon_style_neo_v6, R.drawable.xenon_style_neo_v7, R.drawable.xenon_style_neo_v8, R.drawable.xenon_style_klein_v17, R.drawable.xenon_style_klein_v18, R.drawable.xenon_style_klein_v19, R.drawable.xenon_style_klein_v20, R.drawable.xenon_style_klein_v21, R.drawable.xenon_style_klein_v22};
    /**
     * Null until ensureVariationCounts first fills it, then reused.
     */
    private static int[] variationCounts;

    // Maps a flat position over all style variations to the style it belongs to.
    static int styleForPosition(int i) {
        ensureVariationCounts();
        // Subtracts each style's count until the position fits. With counts 8 and 8, position 10
        // passes style 0 (10 ≥ 8), becomes 2 and returns style 1. A position past the total
        // returns -1.
        for (int i2 = 0; i2 < styleCount; i2++) {
            int i3 = variationCounts[i2];
            if (i < i3) {
                return i2;
            }
            i -= i3;
        }
        return -1;
    }

    // Maps a flat position over all style variations to the variation within its style.
    static int variationForPosition(int i) {
        ensureVariationCounts();
        for (int i2 = 0; i2 < styleCount; i2++) {
            int i3 = variationCounts[i2];
            if (i < i3) {
                // The reduced position is the variation: position 10 with counts 8 and 8 gives 2.
                return i;
            }
            i -= i3;
        }
        return -1;
    }

    static CharSequence styleNameAt(Number number) {
        // Has no range check of its own; the value formatter checks the index before calling.
        return (CharSequence) styleNames.get(number.intValue());
    }

    static boolean isSelected(FilterParameter filterParameter, int i) {
        int styleForPosition = styleForPosition(i);
        int variationForPosition = variationForPosition(i);
        int parameterInteger = filterParameter.getParameterInteger(3);
        int parameterInteger2 = filterParameter.getParameterInteger(2301);
        // Style and variation must both match, so the same variation under another style is not
        // selected.
        if (parameterInteger == styleForPosition) {
            return parameterInteger2 == variationForPosition;
        }
        return false;
    }

    private static void ensureVariationCounts() {
        // Asks TextStyle.numVariationsForStyle for each style id, in list order.
        if (variationCounts == null) {
            variationCounts = new int[styleCount];
            for (int i = 0; i < styleCount; i++) {
                variationCounts[i] = TextStyle.numVariationsForStyle(((Integer) styleIds.get(i)).intValue());
            }
        }
    }
}
