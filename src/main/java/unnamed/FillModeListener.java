/*
 * Applies a fill mode picked in the selector to parameter 2700, keeps the selector shown and
 * updates the scale range. The preview is refreshed only when the value actually changed.
 */
package unnamed;

final class FillModeListener extends NullCallback {
    final CropFilterFragment filter;

    public FillModeListener(CropFilterFragment cropFilterFragment) {
        super();
        this.filter = cropFilterFragment;
    }

    @Override
    public final void onItemSelected(Integer num) {
        boolean changed = this.filter.applyParameterValueChecked(2700, num, false);
        this.filter.toolPanel.showParameter(this.filter.fillModeSelector, true);
        this.filter.updateScaleRange();
        if (changed) {
            this.filter.previewController.refresh();
            this.filter.modified = false;
        }
    }
}
