/*
 * Handles a selection on the black and white panel's parameter 3. It applies the value, shows
 * primaryControl, records id 3 as selected and updates the scale range.
 */
package unnamed;

final class AutoModeListener extends NullCallback {
  final BlackAndWhiteToolPanel owner;

  public AutoModeListener(BlackAndWhiteToolPanel owner) {
    this.owner = owner;
  }

  @Override
  public final void onItemSelected(Integer value) {
    owner.applyParameterValueChecked(3, value, true);
    owner.toolPanel.showParameter(owner.primaryControl, true);
    owner.selectedIds.add(3);
    owner.updateScaleRange();
  }
}
