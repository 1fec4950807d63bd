/*
 * Describes one entry of an item selector: its title, label, icon and id, the factory for its
 * button, and drawables and texts looked up per Integer item. It also reports whether the entry is
 * selectable, visible or enabled, and whether a given item is selected or checked.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * An item that can be displayed by an item selector button.
 */
public interface SelectorItem {

  int getTitleResId();

  Integer getItemAt(int index);

  CharSequence getLabel();

  int getIconResId();

  ButtonFactory getButtonFactory();

  Drawable createDrawable(Context context, Integer item);

  CharSequence getTitle(Resources resources, Integer item);

  CharSequence getDescription(Resources resources, Integer item);

  boolean isSelectable();

  boolean isVisible();

  boolean isEnabled();

  boolean isItemSelected(Integer item);

  boolean isItemChecked(Integer item);

  int getItemId();
}
