/*
 * Turns a picked selector index into the fragment's mode, reopens that selector in the panel,
 * re-enables the help overlay and rebuilds every overlay for the new mode.
 */
package unnamed;

final class ModeChangeListener extends NullCallback {
    final ToolFragment owner;

    public ModeChangeListener(ToolFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onItemSelected(Integer index) {
        owner.modeSelector.mode = ModeMapper.values()[index.intValue()];
        owner.toolPanel.showParameter(owner.modeSelector, true);
        owner.showHelp = true;
        owner.onOverlayReady(owner.parameterOverlay);
    }
}
