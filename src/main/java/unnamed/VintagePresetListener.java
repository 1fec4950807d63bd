/*
 * Handles a preset pick by applying it as parameter 800 and syncing the tool's panel and button.
 */
package unnamed;

final class VintagePresetListener extends NullCallback {
    final VintageTool tool;

    public VintagePresetListener(VintageTool tool) {
        this.tool = tool;
    }

    @Override
    public final void onItemSelected(Integer integer) {
        this.tool.applyParameterValueChecked(800, integer, true);
        VintageTool vintageTool = this.tool;
        // Reopens the preset slider so the chosen preset stays visible.
        vintageTool.toolPanel.showParameter(vintageTool.presetSlider, true);
        this.tool.selectedIds.add(800);
        VintageTool vintageTool2 = this.tool;
        // The button shows selected whenever parameter 19 is non-zero.
        vintageTool2.vintageButton.setSelected(vintageTool2.filterParameter.getParameterInteger(19) != 0);
    }
}
