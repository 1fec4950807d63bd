/*
 * Handles a pick in the preset style list. The index is written to key 3 with the flag false and
 * then activated as a preset, and key 3 is added to selectedIds. The chooser is then redrawn, the
 * scale range updated and addSessionListener called.
 */
package unnamed;

final class PresetStyleListener extends NullCallback {
    final PresetSkinToningFragment owner;

    public PresetStyleListener(PresetSkinToningFragment aowner) {
        super();
        this.owner = aowner;
    }

    @Override
    public final void onItemSelected(Integer index) {
        this.owner.applyParameterValueChecked(3, index, false);
        this.owner.filterParameter.activateStyleOrPreset(3, index);
        this.owner.selectedIds.add(3);
        ToolPanelController panelController = this.owner.toolPanel;
        BitmapChoiceParameter adapter = this.owner.styleParameter;
        panelController.showParameter(adapter, true);
        this.owner.updateScaleRange();
        this.owner.addSessionListener(null);
    }
}
