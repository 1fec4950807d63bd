package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

/** Puts a rotate parameter into its stored form: quarter turns 0..3, mirror 0 or 1. */
public final class FilterStateUtil {
    private FilterStateUtil() {}

    public static void clearState(FilterParameter parameter) {
        if (parameter == null) {
            return;
        }
        parameter.setParameterInteger(39, ((parameter.getParameterInteger(39) % 4) + 4) % 4);
        parameter.setParameterInteger(47, parameter.getParameterInteger(47) > 0 ? 1 : 0);
    }
}
