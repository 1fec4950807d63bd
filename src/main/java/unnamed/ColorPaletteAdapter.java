/*
 * Shows a fixed list of color pairs as swatches, each filled with its pair's first color, and
 * tracks which pair is drawn as selected. The list is flat, so pair n sits at entries 2n and 2n+1.
 * findPaletteIndex turns the two colors stored in a filter parameter back into a pair index, which
 * is the same kind of index the constructor and onBindViewHolder use. Every item view created here
 * gets a click listener built from this adapter.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import j$.util.DesugarCollections;

import java.util.Arrays;
import java.util.List;

public final class ColorPaletteAdapter extends AdapterBase {
    // Color pairs stored flat: the even entry is the first color, the odd entry the second.
    public static final List palette = DesugarCollections.unmodifiableList(Arrays.asList(-16777216, -1, -12434878, -1, -9079435, -1, -4342339, -1, -1118482, -14606047, -1, -14606047, -12703965, -1, -10665929, -1, -6190977, -14606047, -2634552, -14606047, -14273992, -1, -11243910, -1, -7297874, -1, -3155748, -14606047, -4941, -14606047, -1596, -14606047, -919319, -14606047, -1838339, -14606047, -1185802, -14606047, -203540, -14606047, -267801, -14606047, -16757440, -1, -16752540, -1, -16738680, -1, -7617718, -1, -5908825, -14606047, -8336444, -14606047, -8331542, -14606047, -6176006, -14606047, -6313766, -14606047, -16689253, -1, -15064194, -1, -12627531, -1, -16537100, -1, -11922292, -1, -10011977, -1, -6543440, -1, -7860657, -1, -1499549, -1, -769226, -1, -749647, -1, -1074534, -1, -688361, -1, -740352, -1, -337280, -14606047, -2659, -14606047, -5317, -14606047));
    /**
     * Kept for the click listeners built in onCreateViewHolder, which receive this adapter.
     */
    public final ButtonHolder listener;
    /**
     * A pair index, not a flat list index, because onBindViewHolder compares it with the adapter
     * position.
     */
    public int selectedIndex;

    public ColorPaletteAdapter(ButtonHolder buttonHolder, int i) {
        this.listener = buttonHolder;
        this.selectedIndex = i;
    }

    /**
     * Compares only the red, green and blue channels, so a difference in alpha alone still
     * matches. Returns the first matching pair, or 0 when none matches, so an unknown pair shows
     * as the first swatch.
     */
    public static int findPaletteIndex(FilterParameter filterParameter) {
        int readColorFromLow = InterpolatorColorHelper.readColorFromLow(filterParameter);
        int red = Color.red(readColorFromLow);
        int green = Color.green(readColorFromLow);
        int blue = Color.blue(readColorFromLow);
        int readColorFromHigh = InterpolatorColorHelper.readColorFromHigh(filterParameter);
        int red2 = Color.red(readColorFromHigh);
        int green2 = Color.green(readColorFromHigh);
        int blue2 = Color.blue(readColorFromHigh);
        int size = palette.size();
        // Steps two entries at a time, so i is the list index of a pair's first color. For
        // example, i = 4 reads entries 4 and 5 and returns pair 2.
        for (int i = 0; i < size; i += 2) {
            List list = palette;
            int intValue = ((Integer) list.get(i)).intValue();
            int intValue2 = ((Integer) list.get(i + 1)).intValue();
            if (red == Color.red(intValue) && green == Color.green(intValue) && blue == Color.blue(intValue) && red2 == Color.red(intValue2) && green2 == Color.green(intValue2)) {
                if (blue2 == Color.blue(intValue2)) {
                    return i / 2;
                }
            }
        }
        return 0;
    }

    @Override
    public final int getItemCount() {
        // One item for each pair of entries.
        return palette.size() / 2;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        SimpleViewHolder simpleViewHolder = (SimpleViewHolder) itemViewHolder;
        // Sets the view id to the pair index, so each reused item view carries its current
        // position.
        simpleViewHolder.itemView.setId(i);
        View view = simpleViewHolder.itemView;
        view.setSelected(this.selectedIndex == i);
        // i + i is the list index of the pair's first color, so pair 3 reads entry 6. The second
        // color is not drawn.
        simpleViewHolder.itemView.setBackgroundColor(((Integer) palette.get(i + i)).intValue());
        simpleViewHolder.itemView.setContentDescription(view.getContext().getString(R.string.snap_seed_editors_toolstrip_tabs_content_description, Integer.valueOf(i)));
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.color_palette_item, viewGroup, false);
        // Each created view gets its own listener, built with this adapter and the code 13.
        inflate.setOnClickListener(new OptionClickListener2(this, 13));
        return new SimpleViewHolder(inflate);
    }
}
