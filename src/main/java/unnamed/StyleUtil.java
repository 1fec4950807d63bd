package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

/** Position of a tool's current style (key 3) in its style list. */
public final class StyleUtil {
    private StyleUtil() {}

    public static int indexOf(FilterParameter parameter) {
        return Math.max(0, parameter.getParameterInteger(3));
    }
}
