/*
 * Handles a pick in the grainy film style list by writing the index to key 800 of the owning
 * fragment, then redrawing its style chooser to show the selection.
 */
package unnamed;

final class GrainyFilmListener extends NullCallback {
    final GrainyFilmFragment owner;

    public GrainyFilmListener(GrainyFilmFragment aowner) {
        super();
        this.owner = aowner;
    }

    @Override
    public final void onItemSelected(Integer index) {
        this.owner.applyParameterValueChecked(800, index, true);
        ToolPanelController panelController = this.owner.toolPanel;
        BitmapChoiceParameter adapter = this.owner.styleParameter;
        panelController.showParameter(adapter, true);
    }
}
