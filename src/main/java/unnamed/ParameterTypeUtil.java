package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

/** The filter type a parameter applies: the wrapped filter's type for a blend. */
public final class ParameterTypeUtil {

    private ParameterTypeUtil() {}

    public static int getType(FilterParameter parameter) {
        FilterParameter inner = BlendingFilters.unwrap(parameter);
        return (inner != null ? inner : parameter).getFilterType();
    }
}
