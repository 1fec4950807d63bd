/*
 * On an item pick, applies it to parameter 241, shows the channel selector, records 241 as
 * selected and refreshes panel state, opens the curve panel if it is hidden, then hides the tool
 * panel.
 */
package unnamed;

import android.view.View;

final class ActivateToolCallback extends NullCallback {
    final CurvesToolFragment owner;

    public ActivateToolCallback(CurvesToolFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onItemSelected(Integer item) {
        owner.applyParameterValueChecked(241, item, false);
        owner.toolPanel.showParameter(owner.channelSelector, true);
        owner.selectedIds.add(241);
        owner.updatePanelState();
        if (owner.curvePanel.getVisibility() != View.VISIBLE) {
            owner.toggleCurvePanel();
        }
        owner.toolPanel.hidePanel();
    }
}
