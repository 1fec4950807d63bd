package unnamed;

import com.google.android.libraries.snapseed.core.FilterFactory;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.util.List;

/**
 * The blending brush: a parameter of type 22 wraps the filter it paints in (its first nested
 * parameter), so that filter applies only where brushed.
 */
public final class BlendingFilters {

    public static final int BLEND_TYPE = 22;

    private BlendingFilters() {}

    public static boolean isBlendingCompatible(FilterParameter parameter) {
        return parameter != null && parameter.getFilterType() == BLEND_TYPE && parameter.getSubParametersCount() > 0;
    }

    /** The filter a blend wraps, or null when the parameter is no blend. */
    public static FilterParameter unwrap(FilterParameter parameter) {
        return isBlendingCompatible(parameter) ? parameter.getSubParameters().get(0) : null;
    }

    /**
     * Without a blend, wraps the filter in a new blend (a blend stays as it is). With a blend from
     * the stack, a copy of it wrapping the edited filter instead.
     */
    public static FilterParameter blend(FilterParameter stackBlend, FilterParameter filter) {
        if (stackBlend == null) {
            if (filter.getFilterType() == BLEND_TYPE) {
                return filter;
            }
            FilterParameter wrapper = FilterFactory.createFilterParameter(BLEND_TYPE);
            wrapper.addSubParameters(filter);
            return wrapper;
        }
        FilterParameter wrapper = stackBlend.clone();
        List<FilterParameter> nested = wrapper.getSubParameters();
        for (FilterParameter sub : nested) {
            wrapper.removeSubParameters(sub);
        }
        wrapper.addSubParameters(filter);
        for (int i = 1; i < nested.size(); i++) {
            wrapper.addSubParameters(nested.get(i));
        }
        return wrapper;
    }
}
