/*
 * Handles a selection on the black and white panel's parameter 241. It applies the value, shows
 * iconSelector and records id 241 as selected.
 */
package unnamed;

final class ModeSelectListener extends NullCallback {
  final BlackAndWhiteToolPanel owner;

  public ModeSelectListener(BlackAndWhiteToolPanel owner) {
    this.owner = owner;
  }

  @Override
  public final void onItemSelected(Integer modeIndex) {
    owner.applyParameterValueChecked(241, modeIndex, true);
    owner.toolPanel.showParameter(owner.iconSelector, true);
    owner.selectedIds.add(241);
  }
}
