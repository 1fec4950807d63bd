package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

/** Takes each finished stroke (a sub-parameter of type 302) into the edit. */
public interface HistoryOwner {
    void addSubParameter(FilterParameter stroke);
}
