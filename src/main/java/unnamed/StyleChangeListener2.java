/*
 * Handles a style pick in HdrScapeFilterFragment: writes the value to key 3 with the flag false,
 * redraws the style panel, sets registry state 6, then updates the scale range and notifies the
 * session.
 */
package unnamed;

final class StyleChangeListener2 extends NullCallback {
    final HdrScapeFilterFragment filter;

    public StyleChangeListener2(HdrScapeFilterFragment hdrScapeFilterFragment) {
        super();
        filter = hdrScapeFilterFragment;
    }

    @Override
    public final void onItemSelected(Integer num) {
        filter.applyParameterValueChecked(3, num, false);
        HdrScapeFilterFragment hdrScapeFilterFragment = filter;
        hdrScapeFilterFragment.toolPanel.showParameter(hdrScapeFilterFragment.toolbarHelper, true);

        ParamRegistry.store.setState(filter.filterParameter, 6);
        filter.updateScaleRange();
        filter.addSessionListener(null);
    }
}
