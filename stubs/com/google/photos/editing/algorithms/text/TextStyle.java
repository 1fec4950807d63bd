// Stand-in for the native text renderer's style queries: the five text styles and how many
// variations each has, and whether a style can draw a text.
package com.google.photos.editing.algorithms.text;

/** Text style catalogue of the text tool. */
public final class TextStyle {

    /** Variations of styles 0..4 (Line, Handwriting, Neo Badge, Manhattan, Bubble). */
    private static final int[] VARIATIONS = {8, 8, 8, 8, 6};

    private TextStyle() {}

    public static int numVariationsForStyle(int style) {
        return style >= 0 && style < VARIATIONS.length ? VARIATIONS[style] : 0;
    }

    /** A known style draws any text of printable characters (line breaks allowed). */
    public static boolean doesStyleSupportText(int style, String text) {
        if (numVariationsForStyle(style) == 0 || text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (codePoint != '\n' && (Character.isISOControl(codePoint) || !Character.isDefined(codePoint))) {
                return false;
            }
            i += Character.charCount(codePoint);
        }
        return true;
    }
}
