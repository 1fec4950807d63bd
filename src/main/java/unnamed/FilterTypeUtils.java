/*
 * Keeps only the filter parameters whose type id is in a fixed set of twelve supported ids, and
 * preserves list order. A parameter of type 22 is judged by the type of the parameter that
 * BlendingFilters.unwrap returns for it.
 */
package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.util.List;

/**
 * Utilities for filter types.
 */
public final class FilterTypeUtils {
  public static final cru SUPPORTED_FILTER_TYPES;

  static {
    // Empty, so the arraycopy below copies nothing and only the twelve listed ids end up in the
    // set.
    Integer[] moreFilterTypes = {};
    cni.x(true, "the total number of elements must fit in an int");
    Object[] filterTypes = new Object[12 + moreFilterTypes.length];
    filterTypes[0] = 4;
    filterTypes[1] = 13;
    filterTypes[2] = 109;
    filterTypes[3] = 11;
    filterTypes[4] = 115;
    filterTypes[5] = 120;
    filterTypes[6] = 107;
    filterTypes[7] = 116;
    filterTypes[8] = 53;
    filterTypes[9] = 105;
    filterTypes[10] = 9;
    filterTypes[11] = 10;
    System.arraycopy(moreFilterTypes, 0, filterTypes, 12, moreFilterTypes.length);
    SUPPORTED_FILTER_TYPES = cru.n(filterTypes);
  }

  public static List filterSupported(List filters) {
    crq filtered = cru.j();
    for (FilterParameter filter : (List<FilterParameter>) filters) {
      int type = filter.getFilterType();
      // A parameter of type 22 is checked by the type of the parameter it wraps, if any.
      if (type == 22) {
        FilterParameter wrapped = BlendingFilters.unwrap(filter);
        // When unwrap returns null the type stays 22, which is not in the set, so such a parameter
        // is dropped.
        if (wrapped != null) {
          type = wrapped.getFilterType();
        }
      }
      if (SUPPORTED_FILTER_TYPES.contains(type)) {
        filtered.g(filter);
      }
    }
    return filtered.f();
  }
}
