/*
 * Handles a selection on the tilt editor's parameter 3. It applies the value, shows optionSelector
 * and records id 3 as selected.
 */
package unnamed;

final class TiltModeSelectListener extends NullCallback {
  final TiltEditor owner;

  public TiltModeSelectListener(TiltEditor tiltEditor) {
    owner = tiltEditor;
  }

  @Override
  public final void onItemSelected(Integer modeIds) {
    owner.applyParameterValueChecked(3, modeIds, true);
    owner.toolPanel.showParameter(owner.optionSelector, true);
    owner.selectedIds.add(3);
  }
}
