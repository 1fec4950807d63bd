/*
 * Handles a pick in the drama style list by writing the index into parameter 3 of the owning
 * fragment, then redrawing the style chooser so it shows the new selection.
 */
package unnamed;

final class DramaStyleListener extends NullCallback {
    final DramaFilterFragment owner;

    public DramaStyleListener(DramaFilterFragment aowner) {
        super();
        this.owner = aowner;
    }

    @Override
    public final void onItemSelected(Integer index) {
        this.owner.applyParameterValueChecked(3, index, true);
        ToolPanelController panelController = this.owner.toolPanel;
        BitmapChoiceParameter adapter = this.owner.styleParameter;
        panelController.showParameter(adapter, true);
    }
}
