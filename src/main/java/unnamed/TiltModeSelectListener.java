package unnamed;

final class TiltModeSelectListener extends ValueChangeCallback {
  final TiltEditor owner;

  public TiltModeSelectListener(TiltEditor tiltEditor) {
    owner = tiltEditor;
  }

  @Override
  public final void onItemSelected(Integer modeIds) {
    // Stores the mode under parameter 3, shows the mode control and records 3 as selected.
    owner.applyParameterValueChecked(3, modeIds, true);
    owner.toolPanel.showPanelWithParameter(owner.modeControl, true);
    owner.selectedIds.add(3);
  }
}
