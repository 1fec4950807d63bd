/*
 * Indexed items with bounds, descriptions, values and actions, which GridAccessHelper exposes to
 * accessibility services.
 */
package unnamed;

import android.graphics.RectF;

public interface GridProvider {
  int getCount();

  CharSequence getDescription(int index);

  void populateNode(int index, xe builder);

  void getBounds(int index, RectF outRect);

  boolean performAction(int index, int action);

  int getValue(int index);

  boolean isEnabled(int index);

  boolean isSelectable(int index);
}
