/*
 * Applies a choice for parameter 61 without forcing it, then reopens the choice panel and updates
 * the scale range. After an actual change, it refreshes the preview and clears dirty.
 */
package unnamed;

public final class ToggleListener extends NullCallback {
    final ToolFragment owner;

    public ToggleListener(ToolFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onItemSelected(Integer type) {
        boolean changed = owner.applyParameterValueChecked(61, type, false);
        owner.toolPanel.showParameter(owner.valueListener, true);
        owner.updateScaleRange();

        if (changed) {
            owner.history.refresh();
            owner.dirty = false;
        }
    }
}
