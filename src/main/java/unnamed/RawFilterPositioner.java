/*
 * Returns state 195 for slot 0 when the first parameter has filter type 900, and defers to the
 * default provider otherwise.
 */
package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.util.List;

/**
 * Raw filter positioner.
 */
public final class RawFilterPositioner extends DefaultParameterStateProvider {

    @Override
    public int getParameterState(List parent, int setState) {
        // The index check comes first, so parent.get(0) is reached only for a valid slot.
        if (isValidIndex(parent, setState) && setState == 0) {
            if (((FilterParameter) parent.get(0)).getFilterType() == 900) {
                return 195;
            }
        }
        return super.getParameterState(parent, setState);
    }

}
