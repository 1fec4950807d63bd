/*
 * A RelativeLayout that hosts a horizontally scrolling row of item buttons with the scroll bar
 * hidden. The constructor reads item width, height and padding from dimension resources. It places
 * the HorizontalScrollView and fills it with a LinearLayout row whose side padding is half the
 * item padding. loadItemDrawable tints an item's icon with the option bar color state list.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.apps.snapseed.views.ItemSelectorView;
import com.google.android.libraries.snapseed.view.ToolButton;

import java.util.List;

/**
 * A layout that displays a horizontal list of items.
 */
public final class ItemSelectorLayout extends RelativeLayout {

  public SelectionListener selectionListener;

  public final ItemSelectorView selectorView;

  public List items;

  public final HorizontalScrollView scrollView;

  public final LinearLayout itemContainer;

  public ToolButton selectedButton;

  public final int itemWidth;

  public final int itemHeight;

  public final int itemPadding;

  public ImageView previewImage;

  public final View.OnClickListener clickListener = new OptionClickListener2(this, 19);

  public ItemSelectorLayout(ItemSelectorView selectorView, Context context) {
    super(context);
    this.selectorView = selectorView;
    Resources resources = getResources();
    itemWidth = resources.getDimensionPixelSize(R.dimen.label_view_width);
    itemPadding = resources.getDimensionPixelSize(R.dimen.label_view_padding);
    itemHeight = resources.getDimensionPixelSize(R.dimen.label_view_height);
    scrollView = new HorizontalScrollView(context);
    // Giving the scroll view id 1 lets RelativeLayout rules on other children refer to it.
    scrollView.setId(1);
    scrollView.setHorizontalScrollBarEnabled(false);
    // Both -1 values are MATCH_PARENT; the rules below align the view to the parent's top and
    // start (verb 10 and 20 with -1 as true) and align its end with the sibling whose id is 2
    // (verb 19).
    RelativeLayout.LayoutParams params =
        new RelativeLayout.LayoutParams(-1, -1);
    params.addRule(10, -1);
    params.addRule(20, -1);
    params.addRule(19, 2);
    addView(scrollView, params);
    itemContainer = new LinearLayout(context);
    // With an item padding of 16 px, each end of the row gets 8 px.
    itemContainer.setPadding(itemPadding / 2, 0, itemPadding / 2, 0);
    scrollView.addView(itemContainer, new RelativeLayout.LayoutParams(-1, -1));
  }

  public final Drawable loadItemDrawable(SelectorItem item) {
    return AppUtils.tintDrawableList(getContext().getDrawable(item.getIconResId()),
        ResourceUtils2.getColorStateList(getContext(), R.color.option_bar_icon_text_color));
  }

}
