/*
 * Applies a chosen preset value to parameter 800 of its PresetTool, shows the preset slider in the
 * tool panel and records 800 as selected.
 */
package unnamed;

final class PresetSliderListener extends NullCallback {
   final PresetTool tool;

   public PresetSliderListener(PresetTool tool) {
      this.tool = tool;
   }

   @Override
   public final void onItemSelected(Integer value) {
      this.tool.applyParameterValueChecked(800, value, true);
      PresetTool presetTool = this.tool;
      presetTool.toolPanel.showParameter(presetTool.presetSlider, true);
      this.tool.selectedIds.add(Integer.valueOf(800));
   }
}
