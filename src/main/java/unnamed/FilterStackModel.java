package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.util.List;

/** The edit stack as the stack screen lists it: the filters of one state and the step shown. */
public final class FilterStackModel {
    public final FilterResult result;
    public final List stackData;
    public final int selectedIndex;

    public FilterStackModel(FilterResult result) {
        this.result = result;
        this.stackData = result.filters;
        this.selectedIndex = result.selectedIndex;
    }

    public FilterResult current() {
        return result;
    }

    public int getItemCount() {
        return stackData.size();
    }

    /** The filter at index, or null for the original photo (-1). */
    public FilterParameter parameterAt(int index) {
        return index >= 0 && index < stackData.size() ? (FilterParameter) stackData.get(index) : null;
    }

    /** The filter type at index, 0 for the original photo. */
    public int typeAt(int index) {
        return MathUtils.filterTypeOf(parameterAt(index));
    }
}
