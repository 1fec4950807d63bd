/*
 * On an item pick, applies it as parameter 3, activates it as style or preset, shows the style
 * selector, records the id, then refreshes the scale range, curve panels 0 to 4 and panel state.
 */
package unnamed;

final class PresetApplyCallback extends NullCallback {
    final CurvesToolFragment owner;

    public PresetApplyCallback(CurvesToolFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onItemSelected(Integer item) {
        owner.applyParameterValueChecked(3, item, false);
        owner.filterParameter.activateStyleOrPreset(3, item);
        owner.toolPanel.showParameter(owner.styleSelector, true);
        owner.selectedIds.add(3);
        owner.updateScaleRange();
        int i = 0;
        for (i = 0; i < 5; i++) {
            owner.updateCurvePanel(i);
        }
        owner.updatePanelState();
        owner.addSessionListener(null);
    }
}
