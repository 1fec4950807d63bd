/*
 * A label layout with an extra rectangle, which ShadowLabelRenderer uses for its padded
 * background.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

final class ExtendedLayout extends LabelLayout
{

    public final Rect paddedBounds = new Rect();

    protected ExtendedLayout(List<LabelItem> items)
    {
        super(items);
    }
}
