/*
 * Runs once an editor reports it is ready and finishes its start-up, with the mode choosing how
 * owner is cast: 0 for a ParameterEditFragment, anything else for a FilterEditorFragment. Both
 * paths log the editor's description, fade out its preview overlay and end the busy state begun
 * during view setup, then do one-time work guarded by a flag kept on the fragment. The parameter
 * path also derives the brush scale from the visible image size and activates the pan renderer,
 * which onViewReady created inactive.
 */
package unnamed;

import android.graphics.RectF;
import android.util.TypedValue;

/**
 * Finishes setting up an editor fragment once it is ready; the mode selects the fragment type.
 */
public final class PanelResetTask implements ReadyCallback {

    private final int mode;
    public final FilterEditorActivity owner;

    public PanelResetTask(FilterEditorActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onReady() {
        if (mode != 0) {
            final FilterEditorActivity owner = this.owner;
            EventLog.getInstance().log(owner.getDescription().toString());
            final FilterEditorFragment filterEditorFragment = (FilterEditorFragment) owner;
            filterEditorFragment.compareAllowed = true;
            final BitmapPreviewOverlay overlayLayer = filterEditorFragment.overlayLayer;
            // This path fades the overlay only while preview is enabled; the parameter path below
            // fades whenever touchTool exists.
            if (overlayLayer != null && filterEditorFragment.isPreviewEnabled()) {
                overlayLayer.startFadeOut();
            }
            filterEditorFragment.endBusy();
            filterEditorFragment.onSettingsChanged();
            if (!filterEditorFragment.didStartOnBoarding) {
                filterEditorFragment.didStartOnBoarding = true;
                filterEditorFragment.onFilterReset();
            }
        } else {
            final FilterEditorActivity owner = this.owner;
            EventLog.getInstance().log(owner.getDescription().toString());
            final ParameterEditFragment parameterEditFragment = (ParameterEditFragment) owner;
            final BitmapPreviewOverlay touchTool = parameterEditFragment.touchTool;
            if (touchTool != null) {
                touchTool.startFadeOut();
            }
            // Balances the beginBusy call in onViewReady, re-enabling the controls when the count
            // reaches zero.
            parameterEditFragment.finishBusy();
            Checks.checkState(PanGestureHandler.zoomCurve(1.0f) == 1.0f);
            // Unit 1 is dp, so this is 40 dp in pixels. Example: 40 px, 1024x1024 bounds and zoom
            // 2 give sqrt(1048576 / 1048576) = 1, then 1 / 2 = 0.5, so scale = 40 * 1.6666666 /
            // 0.5 ≈ 133.3.
            final float mm = TypedValue.applyDimension(1, 40.0f, owner.resources().getDisplayMetrics());
            final RectF bounds = parameterEditFragment.overlayView.getImageBounds();
            parameterEditFragment.scale = mm * 1.6666666f
                    / ((float) Math.sqrt(bounds.width() * bounds.height() / 1.048576E06) / parameterEditFragment.stateHelper.getZoom());
            parameterEditFragment.filterState.setBrushSize(parameterEditFragment.scale, parameterEditFragment.stateHelper.getZoom());
            parameterEditFragment.renderer.active = true;
            // pendingSync starts true, so the grid update runs on the first ready call only.
            if (parameterEditFragment.pendingSync) {
                parameterEditFragment.cursorTool.updateGridDimensions(true);
                parameterEditFragment.cursorTool.invalidateRoot();
                parameterEditFragment.pendingSync = false;
            }
            // The flag survives restores through the saved bundle; blending mode skips the panel
            // but still marks onboarding as started.
            if (!parameterEditFragment.onBoardingStarted) {
                parameterEditFragment.onBoardingStarted = true;
                if (!parameterEditFragment.blendingMode) {
                    parameterEditFragment.panelFragment.showPanelWithParameter(parameterEditFragment.brushButton, parameterEditFragment.itemAdapter, parameterEditFragment.selectionListener);
                }
            }
        }
    }

}
