/*
 * Hides editor panels on touch, with the mode choosing the behaviour: 0 hides the
 * ParameterEditFragment panel, 1 hides a FilterEditorFragment tool panel, and other modes drive a
 * tutorial step, so the owner must then cast to both FilterEditorFragment and TutorialFragment.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Touch handler for the editor fragments; the mode selects the behaviour.
 */
public final class ParameterTouchHandler implements TouchEventHandler {

    private final int mode;
    public final FilterEditorActivity owner;

    public ParameterTouchHandler(FilterEditorActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void handleTouch(MotionEvent event) {
        if (mode != 0) {
            if (mode != 1) {
                int action = event.getAction();
                // Action 0 is ACTION_DOWN and 1 is ACTION_UP; any other action is ignored.
                if (action != 0) {
                    if (action != 1) {
                        return;
                    }
                    // On release, the panel reopens on the target button only after the step is
                    // completed.
                    if (TutorialFragment.sharedState.stepCompleted) {
                        final FilterEditorActivity owner = this.owner;
                        ((FilterEditorFragment) owner).toolPanel.showPanel(((TutorialFragment) owner).targetButton);
                        return;
                    }
                    return;
                }
                // On press, a shown panel is hidden and the target button selected; the step
                // advances only if it is not yet completed.
                if (((FilterEditorFragment) owner).toolPanel.isPanelShown()) {
                    ((FilterEditorFragment) owner).toolPanel.hidePanel();
                    ((TutorialFragment) owner).targetButton.setSelected(true);
                    if (!TutorialFragment.sharedState.stepCompleted) {
                        ((TutorialFragment) owner).advanceStep();
                    }
                }
                return;
            }

            FilterEditorActivity owner = this.owner;
            ((FilterEditorFragment) owner).toolPanel.hidePanel();
        } else {
            ((ParameterEditFragment) this.owner).panelFragment.hidePanel();
        }

    }

    public ParameterTouchHandler(TutorialFragment tutorialFragment, int mode) {
        this.mode = mode;
        this.owner = tutorialFragment;
    }

}
