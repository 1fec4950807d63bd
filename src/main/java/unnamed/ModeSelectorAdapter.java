/*
 * Supplies the mode selector's items to the tool panel. Items are identified by their Integer
 * index, and icons and labels come from the parallel ToolFragment arrays at that index. The mode
 * field is 1-based, so an item counts as selected when mode - 1 equals its index. The remaining
 * members return fixed values.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

final class ModeSelectorAdapter implements SelectorItem {
    /**
     * 1-based mode: mode 2 marks index 1 as selected, and ModeChangeListener overwrites this field
     * when the user picks an item.
     */
    int mode;

    public ModeSelectorAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final int getItemId() {
        int length = ToolFragment.ICON_IDS.length;
        // Always returns 4, which equals the four entries in ICON_IDS and LABEL_IDS.
        return 4;
    }

    @Override
    public final Drawable createDrawable(Context context, Integer index) {
        // The index must be 0..3, or the array lookup throws.
        return DrawableLoader.getDrawable(context.getResources(), ToolFragment.ICON_IDS[index], context.getTheme());
    }

    @Override
    public final Integer getItemAt(int index) {
        return index;
    }

    @Override
    public final boolean isItemSelected(Integer index) {
        return (mode - 1) == index;
    }

    @Override
    public final ButtonFactory getButtonFactory() {
        // A new factory is created on each call.
        return new ToolButtonFactory(3);
    }

    @Override
    public final CharSequence getDescription(Resources resources, Integer index) {
        // The description and the title both use the same label string for the index.
        return resources.getString(ToolFragment.LABEL_IDS[index]);
    }

    @Override
    public final CharSequence getTitle(Resources resources, Integer index) {
        return resources.getString(ToolFragment.LABEL_IDS[index]);
    }

    @Override
    public final boolean isItemChecked(Integer index) {
        return true;
    }

    @Override
    public final boolean isVisible() {
        return false;
    }

    @Override
    public final boolean isSelectable() {
        return false;
    }

    @Override
    public final CharSequence getLabel() {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final int getIconResId() {
        return 0;
    }

    @Override
    public final int getTitleResId() {
        return 0;
    }
}
