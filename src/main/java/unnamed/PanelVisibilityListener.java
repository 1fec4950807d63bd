/*
 * Reacts to panel visibility in a way set by mode. In any nonzero mode the target is a
 * MainActivity: showing the panel switches it to the TOOLS panel mode, and hiding clears that
 * mode. In mode 0 the target is an InsightsPanelActivity, which ignores the panel being shown and
 * closes when it is hidden.
 */
package unnamed;

import android.content.Intent;

import com.google.android.apps.snapseed.activities.edit.MainActivity;
import com.google.android.libraries.snapseed.insights.insightspanelactivity.InsightsPanelActivity;

public final class PanelVisibilityListener implements PanelListener {
    public final HostActivity target;
    private final int mode;

    public PanelVisibilityListener(HostActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onPanelVisibility(boolean visible) {
        if (this.mode != 0) {
            HostActivity host = this.target;
            if (visible) {
                ((MainActivity) host).setPanelMode(EditPanelType.TOOLS, false);
                return;
            }
            MainActivity activity = (MainActivity) host;
            // The mode is cleared only while it is still TOOLS, so a different panel mode set in
            // the meantime is left untouched.
            if (activity.panelType == EditPanelType.TOOLS) {
                activity.setPanelMode(null, false);
                return;
            }
            return;
        }
        if (visible) return;
        HostActivity host = this.target;
        InsightsPanelActivity activity = (InsightsPanelActivity) host;
        Intent result = activity.resultIntent;
        // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED: the result is OK only when a result
        // intent was stored, and the activity finishes in either case.
        if (result != null) {
            activity.setResult(-1, result);
        } else {
            activity.setResult(0);
        }
        ((HostActivity) host).finish();
    }
}
