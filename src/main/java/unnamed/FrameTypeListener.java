/*
 * Handles a pick in the frame type chooser by comparing it with parameter 223 of the owning
 * fragment. A different type is applied and the chooser is redrawn; if the new type shuffles, that
 * is announced. Picking the current type again reshuffles only if it is a shuffling type, and
 * otherwise does nothing.
 */
package unnamed;

final class FrameTypeListener extends NullCallback {
    final FramesFragment owner;

    public FrameTypeListener(FramesFragment aowner) {
        super();
        this.owner = aowner;
    }

    @Override
    public final void onItemSelected(Integer index) {
        int parameterValue = this.owner.filterParameter.getParameterInteger(223);
        // The Integer is unboxed here, so index must not be null.
        int actIndex = index;

        if (actIndex != parameterValue) {
            this.owner.applyParameterValueChecked(223, index, true);
            ToolPanelController panelController = this.owner.toolPanel;
            IndexedChoiceParameter adapter = this.owner.frameAdapter;
            panelController.showParameter(adapter, true);

            if (ParamRegistry.instance.frameShouldShuffle(actIndex)) {
                AccessibilityAnnouncer.announceString(this.owner.parameterOverlay, R.string.frames_shuffling_new_frame_type);
                return;
            }
        } else if (ParamRegistry.instance.frameShouldShuffle(actIndex)) {
            // Selecting the current shuffle type again picks a new random frame.
            ParamRegistry.instance.applyFrameShuffle(this.owner.filterParameter, 1);
            // The session listener call and the spoken message follow the shuffle; the message
            // uses the formatted value text for the same index.
            this.owner.addSessionListener(null);
            CharSequence valueText = this.owner.getParameterValueText(223, index);
            AccessibilityAnnouncer.announceFormatted(this.owner.parameterOverlay, R.string.frames_shuffling_frame_type,
                    valueText);
        }
    }
}
