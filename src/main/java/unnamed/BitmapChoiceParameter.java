/*
 * Supplies one selectable item per value of a filter parameter, each drawn from a bitmap. The
 * constructor fills every slot with the same bitmap, one slot for each value the parameter
 * accepts, and setBitmaps later swaps in per-value images only when the counts match.
 * createDrawable crops the chosen bitmap to a square twice, once plain and once with a ring in the
 * accent colour, and wraps them so the ringed image shows when the item is enabled and selected.
 * Selection is read back from the owner's current integer for this parameter.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

import com.google.android.libraries.snapseed.util.BitmapHelper;

import java.util.ArrayList;
import java.util.List;

public final class BitmapChoiceParameter extends ChoiceParameter {
    /**
     * Its size equals the number of values the parameter accepts, and setBitmaps never changes
     * that size.
     */
    private final List bitmaps;

    public BitmapChoiceParameter(FilterEditorActivity filtereditoractivity, int i, Bitmap bitmap) {
        super(filtereditoractivity, i);
        int length = filtereditoractivity.filterParameter.getParameterValues(i).length;
        bitmaps = new ArrayList(length);
        // Counts down from the value count, adding the same bitmap reference each time, so three
        // values give three entries that all point at one bitmap.
        for (; length > 0; length--) {
            bitmaps.add(bitmap);
        }

    }

    @Override
    public final Drawable createDrawable(Context context, Integer integer) {
        // A null, negative or out-of-range index yields no drawable instead of an exception.
        if (integer == null || integer.intValue() < 0 || integer.intValue() >= bitmaps.size()) {
            return null;
        }
        Resources resources = context.getResources();
        // The ring size goes only to the selected-state crop; the plain crop passes 0 in that
        // position.
        int i = resources.getDimensionPixelSize(R.dimen.brush_style_selector_ring_size);
        BitmapDrawable bitmapdrawable;
        BitmapDrawable bitmapdrawable1;
        Bitmap bitmap = (Bitmap)bitmaps.get(integer);
        // The shorter side sets the square size, so a 200x120 bitmap gives two 120x120 crops.
        int j = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int k = DimensionsHelper.getAccentColor(context);
        Bitmap bitmap1 = BitmapHelper.createCenterCropBitmap(bitmap, j, j, 0, 0, k);
        Bitmap bitmap2 = BitmapHelper.createCenterCropBitmap(bitmap, j, j, 0, i, k);
        if (bitmap1 != null) {
            bitmapdrawable = new BitmapDrawable(resources, bitmap1);
        }
        else {
            bitmapdrawable = null;
        }
        if (bitmap2 != null) {
            bitmapdrawable1 = new BitmapDrawable(resources, bitmap2);
        }
        else {
            bitmapdrawable1 = null;
        }
        // If the plain crop failed, nothing is returned; if only the ringed crop failed, the plain
        // drawable is used alone.
        if (bitmapdrawable != null) {
            if (bitmapdrawable1 != null) {
                StateListDrawable statelistdrawable = new StateListDrawable();
                // A StateListDrawable uses the first state that matches, so the
                // enabled-and-selected entry must be added before the wildcard.
                statelistdrawable.addState(new int[] {
                    android.R.attr.state_enabled, android.R.attr.state_selected
                }, bitmapdrawable1);
                statelistdrawable.addState(StateSet.WILD_CARD, bitmapdrawable);
                return statelistdrawable;
            } else {
                return bitmapdrawable;
            }
        } else {
            return null;
        }
    }

    @Override
    public final int getItemId() {
        // Returns the item count, which is the number of bitmaps, not an identifier.
        return bitmaps.size();
    }

    @Override
    public final Integer getItemAt(int i) {
        return Integer.valueOf(i);
    }

    @Override
    public final boolean isItemSelected(Integer integer) {
        return integer.equals(owner.filterParameter.getParameterInteger(parameterId));
    }

    public final void setBitmaps(List list) {
        // A list of a different length is ignored, keeping the item count in step with the
        // parameter's values.
        if (bitmaps.size() != list.size()) {
            return;
        }
        bitmaps.clear();
        bitmaps.addAll(list);
    }

}
