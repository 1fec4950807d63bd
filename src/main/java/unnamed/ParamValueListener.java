/*
 * Reacts to a choice from the key-101 picker of a PointFilterFragment. It either applies a new
 * value or, when the same value is picked again, only resets the registry state.
 */
package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

final class ParamValueListener extends NullCallback {

    final PointFilterFragment fragment;

    public ParamValueListener(PointFilterFragment pointFilterFragment) {
        fragment = pointFilterFragment;
    }

    @Override
    public final void onItemSelected(Integer num) {
        FilterParameter filterParameter = fragment.filterParameter;
        int parameterInteger = filterParameter.getParameterInteger(101);

        // Picking the current value again applies nothing; it sets registry state 1 and notifies
        // the session instead.
        if (num.intValue() != parameterInteger) {
            fragment.applyParameterValueChecked(101, num, true);
            PointFilterFragment pointFilterFragment = fragment;
            pointFilterFragment.toolPanel.showParameter(pointFilterFragment.toolbarHelper, true);
            PointFilterFragment pointFilterFragment2 = fragment;
            Integer keyObj = 101;
            pointFilterFragment2.selectedIds.add(keyObj);
            return;
        }
        PointFilterFragment pointFilterFragment3 = fragment;

        ParamRegistry.store.setState(pointFilterFragment3.filterParameter, 1);
        fragment.addSessionListener(null);
    }
}
