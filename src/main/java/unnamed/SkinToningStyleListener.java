/*
 * Mirrors the preset listener for skin toning key 1514. It applies the index with the flag false,
 * activates it, adds 1514 to selectedIds, redraws the presetAdapter chooser, updates the scale
 * range and calls addSessionListener.
 */
package unnamed;

final class SkinToningStyleListener extends NullCallback {
    final PresetSkinToningFragment owner;

    public SkinToningStyleListener(PresetSkinToningFragment aowner) {
        super();
        this.owner = aowner;
    }

    @Override
    public final void onItemSelected(Integer index) {
        this.owner.applyParameterValueChecked(1514, index, false);
        this.owner.filterParameter.activateStyleOrPreset(1514, index);
        this.owner.selectedIds.add(1514);
        ToolPanelController panelController = this.owner.toolPanel;
        IndexedChoiceParameter adapter = this.owner.presetAdapter;
        panelController.showParameter(adapter, true);
        this.owner.updateScaleRange();
        this.owner.addSessionListener(null);
    }
}
