/*
 * Holds an unmodifiable list of label items, their enclosing bounds, a scroll offset and a
 * selection index. selectItemAt sets the offset and the selection; renderers fill in the bounds
 * and draw from the layout.
 */
package unnamed;

import android.graphics.Rect;

import j$.util.DesugarCollections;

import java.util.Collections;
import java.util.List;

public class LabelLayout
{
    /**
     * Shared layout with no items, returned by renderers for empty input.
     */
    public static final LabelLayout EMPTY = new LabelLayout();

    public final List<LabelItem> items;

    protected int selectedIndex = -1;

    public float scrollOffset;

    public final Rect bounds = new Rect();

    public float centerX;

    private LabelLayout() {
        items = Collections.emptyList();
    }

    protected LabelLayout(List<LabelItem> items)
    {
        this.items = DesugarCollections.unmodifiableList(items);
    }

    /**
     * Stores localY as the scroll offset, then selects the first item whose rect contains the
     * point localY below the layout's centre; if none contains it, the previous selection stays.
     * Example: with bounds height 120 and localY 10 the test point is y 70, which falls in the row
     * from 40 to 80.
     */
    public final int selectItemAt(float localY)
    {
        scrollOffset = localY;
        localY = bounds.centerY() + localY;

        for (int i = 0; i < items.size(); ++i) {
            Rect item = ((LabelItem) items.get(i)).bounds;
            if (item.contains(item.centerX(), (int) localY)) {
                selectedIndex = i;
                break;
            }
        }

        return selectedIndex;
    }

    /**
     * Inverse of selectItemAt: the value that, passed as localY, points at this item's centre.
     */
    public final float getItemOffset(int index)
    {
        Rect item = ((LabelItem) items.get(index)).bounds;
        return item.centerY() - bounds.centerY();
    }

    public final boolean isEmpty()
    {
        return items.isEmpty();
    }

    protected final boolean isSelected(int index)
    {
        return index >= 0 && index == selectedIndex;
    }
}
