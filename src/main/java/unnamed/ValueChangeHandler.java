/*
 * Handles a style pick from the chooser. A new index is applied to parameter 3, shown, announced
 * and recorded in selectedIds, while picking the current style again calls applyFrameShuffle on
 * the filter parameter and announces the selected value.
 */
package unnamed;

/**
 * Listens for style selections to be made, and applies them.
 */
final class ValueChangeHandler extends NullCallback {

    public ValueChangeHandler(RetroluxToolPanel retroluxToolPanel) {
        super();
        host = retroluxToolPanel;
    }

    final RetroluxToolPanel host;

    @Override
    public void onItemSelected(Integer index) {
        int _prev_style_ = this.host.filterParameter.getParameterInteger(3);
        // E.g. with style 4 current, picking 7 applies 7, while picking 4 again takes the else
        // branch.
        if (index != _prev_style_) {
            this.host.applyParameterValueChecked(3, index, true);
            this.host.toolPanel.showParameter(this.host.buttonAdapter, true);
            AccessibilityAnnouncer.announceString(this.host.parameterOverlay, R.string.randomized);
            this.host.selectedIds.add(3);
        } else {
            ParamRegistry.instance.applyFrameShuffle(this.host.filterParameter, 2);
            this.host.addSessionListener(null);

            CharSequence val = this.host.getParameterValueText(3, index);
            AccessibilityAnnouncer.announceFormatted(this.host.parameterOverlay, R.string.announce_selected, val);
        }
    }

}
