/*
 * Exposes a filter parameter for reading, and takes a new one along with an int.
 */
package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

public interface FilterParameterHolder {
    FilterParameter getParameter();

    void setParameter(int i, FilterParameter filterParameter);
}
