package unnamed;

import android.graphics.Canvas;

import java.util.List;

/**
 * Creates and draws labels for a list of items.
 */
public abstract class LabelRenderer
{

    public abstract LabelItem createItem(CharSequence text, CharSequence subtext);

    public abstract LabelLayout createLayout(List<LabelItem> items);

    public abstract void draw(Canvas canvas, LabelLayout layout, int x, int y);

}
