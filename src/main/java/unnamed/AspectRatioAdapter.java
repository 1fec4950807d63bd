/*
 * Supplies the crop tool's aspect-ratio choices to the choice-parameter base class. A fixed table
 * gives each index its icon, label and ratio. The constructor loads the icons in table order, so a
 * drawable's position matches its option index. The current selection is read from the owner's
 * filter parameter under the inherited parameter id.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class AspectRatioAdapter extends ToolStyleChoiceParameter {
    /**
     * CropEditor stores the chosen index under key 42 and formats it with labels taken in this
     * same order, so reordering entries changes what saved indices mean.
     */
    public static final AspectRatioOption[] RATIOS;

    public AspectRatioAdapter(FilterEditorActivity owner) {
        super(owner, createDrawables(owner));
    }

    static {
        // The first two entries use the two-argument constructor and so carry a ratio of -1; the
        // rest carry width-over-height ratios, e.g. 1.5f for the three-two entry.
        RATIOS = new AspectRatioOption[]{
                new AspectRatioOption(R.drawable.quantum_ic_icon_crop_original_24, R.string.original_image_aspect_ratio_label),
                new AspectRatioOption(R.drawable.quantum_ic_icon_crop_free_24, R.string.free_aspect_ratio_label),
                new AspectRatioOption(R.drawable.quantum_ic_icon_crop_square_24, R.string.square_aspect_ratio_label, 1.0f),
                new AspectRatioOption(R.drawable.quantum_ic_icon_crop_a4_24, R.string.a4_aspect_ratio_label, 1.4142857f),
                new AspectRatioOption(R.drawable.quantum_ic_icon_crop_3_2_24, R.string.three_two_aspect_ratio_label, 1.5f),
                new AspectRatioOption(R.drawable.quantum_ic_icon_crop_4_3_24, R.string.four_three_aspect_ratio_label, 1.3333334f),
                new AspectRatioOption(R.drawable.quantum_ic_icon_crop_5_4_24, R.string.five_four_aspect_ratio_label, 1.25f),
                new AspectRatioOption(R.drawable.quantum_ic_icon_crop_7_5_24, R.string.seven_five_aspect_ratio_label, 1.4f),
                new AspectRatioOption(R.drawable.quantum_ic_icon_crop_16_9_24, R.string.sixteen_nine_aspect_ratio_label, 1.7777778f)
        };
    }

    private static Drawable[] createDrawables(FilterEditorActivity activity) {
        Context context = activity.getActivity();
        final AspectRatioOption[] RATIOS = AspectRatioAdapter.RATIOS;
        int length = RATIOS.length;

        Drawable[] drawables = new Drawable[length];
        for (int i = 0; i < AspectRatioAdapter.RATIOS.length; i++) {
            drawables[i] = context.getDrawable(AspectRatioAdapter.RATIOS[i].iconResId);
        }
        return drawables;
    }

    @Override
    public final boolean isItemSelected(Integer index) {
        // The boxed compare is by value, so index 2 matches a stored 2.
        Integer selectedIndex =
                owner.filterParameter.getParameterInteger(parameterId);
        return index.equals(selectedIndex);
    }

    public final float getRatio(int index) {
        // Entries 0 and 1 return -1 here, and an index outside 0..8 throws
        // ArrayIndexOutOfBoundsException.
        AspectRatioOption currentItem = RATIOS[index];
        return currentItem.aspectRatio;
    }

    @Override
    public final CharSequence getDescription(Resources resources, Integer handle) {
        AspectRatioOption item = RATIOS[handle.intValue()];
        return resources.getString(item.labelResId);
    }

    public final boolean isOriginal(int index) {
        return index == 0;
    }

    public final boolean isSquare(int index) {
        return index == 1;
    }
}
