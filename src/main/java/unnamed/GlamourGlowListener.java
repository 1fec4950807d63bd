/*
 * Handles a pick in the glamour glow style list. It writes the index to key 3, redraws the style
 * chooser, and then calls updateScaleRange, a step the drama and grainy film listeners do not
 * take.
 */
package unnamed;

final class GlamourGlowListener extends NullCallback {
    final GlamourGlowFragment owner;

    public GlamourGlowListener(GlamourGlowFragment aowner) {
        super();
        this.owner = aowner;
    }

    @Override
    public final void onItemSelected(Integer index) {
        this.owner.applyParameterValueChecked(3, index, true);
        ToolPanelController panelController = this.owner.toolPanel;
        BitmapChoiceParameter adapter = this.owner.styleParameter;
        panelController.showParameter(adapter, true);
        this.owner.updateScaleRange();
    }
}
