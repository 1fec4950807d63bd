/*
 * Holds one label's text, its optional subtext, the measured text bounds and a layout rectangle
 * that renderers fill in after construction.
 */
package unnamed;

import android.graphics.Rect;

public final class LabelItem
{
    
    public final Rect bounds = new Rect();
    public final float baselineOffset;
    public final CharSequence text;

    public final CharSequence subtext;

    public final Rect textBounds = new Rect();
    
    public LabelItem(CharSequence text, Rect textBounds, CharSequence darkText)
    {
        this.text = text;
        this.textBounds.set(textBounds);
        this.subtext = darkText;
        // textBounds.top is negative for glyphs above the baseline, so this is the text's height
        // above the baseline.
        this.baselineOffset = -textBounds.top;
    }

}
