/*
 * Implements several stream filters in one RxPredicate, picking the test by kind. The tests are:
 * pass a pair's Boolean second element, drop filter types in LookAdapter.SPECIAL_ITEM_TYPES, drop
 * directories, negate a Boolean, drop FilterResult.EMPTY, and pass last pages. Any other kind
 * passes everything.
 */
package unnamed;

import android.util.LruCache;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.io.File;

public final class FilterPredicate implements RxPredicate {

  private final int kind;

  public FilterPredicate(int kind) {
    this.kind = kind;
  }

  @Override
  public final boolean test(Object data) {
    int mode = this.kind;
    switch (mode) {
      case 0:
        return (Boolean) ((ValuePair) data).second;
      case 1: {
        FilterParameter param = (FilterParameter) data;
        int itemType = LookViewHolder.ITEM_TYPE;
        // Rejects parameters whose filter type is 105 or 501, the two values in
        // SPECIAL_ITEM_TYPES.
        return !LookAdapter.SPECIAL_ITEM_TYPES.contains(param.getFilterType());
      }
      case 2: {
        File file = (File) data;
        LruCache cache = LookStorage.bitmapCache;
        return !file.isDirectory();
      }
      case 3:
        return !(Boolean) data;
      case 4:
        return (FilterResult) data != FilterResult.EMPTY;
      case 5:
        return ((CardListResult) data).lastPage;
      default:
        return true;
    }
  }
}
