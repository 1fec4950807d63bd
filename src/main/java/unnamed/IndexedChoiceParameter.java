/*
 * Selector items for a parameter whose values are the indexes 0 to count-1, each drawn from either
 * a drawable resource id or a prebuilt Drawable. The resource constructor takes count from the
 * array length; the Drawable constructor uses fixed parameter id 42 and count 9 whatever the array
 * length. An item is selected when its index equals the owner's current integer for the parameter.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class IndexedChoiceParameter extends ChoiceParameter {
    private final int count;
    private final int[] resourceIds;
    private final Drawable[] drawables;

    public IndexedChoiceParameter(FilterEditorActivity filtereditoractivity, int i, int ai[]) {
        super(filtereditoractivity, i);
        int j = ai.length;
        count = j;
        resourceIds = ai;
        drawables = null;
    }

    public IndexedChoiceParameter(FilterEditorActivity fa, Drawable adrawable[]) {
        super(fa, 42);
        resourceIds = null;
        drawables = adrawable;
        count = 9;
    }

    @Override
    public Drawable createDrawable(Context context, Integer i) {
        int ai[] = resourceIds;
        if (ai == null) {
            // Without resource ids the prebuilt array is indexed directly, so an index past its
            // end throws.
            return drawables[i.intValue()];
        }
        // The drawable is loaded from resources again on every call.
        return context.getDrawable(resourceIds[i.intValue()]);
    }

    @Override
    public int getItemId() {
        return count;
    }

    @Override
    public Integer getItemAt(int i) {
        return Integer.valueOf(i);
    }

    @Override
    public boolean isItemSelected(Integer integer) {
        return integer.equals(owner.filterParameter.getParameterInteger(parameterId));
    }

}
