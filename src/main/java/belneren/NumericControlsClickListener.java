package belneren;

import android.view.View;

import unnamed.FilterEditorFragment;

/**
 * Handles click events of the numeric controls. An index of 0 opens the
 * numeric input dialog; any other index is passed on to step the active
 * parameter.
 */
public final class NumericControlsClickListener implements View.OnClickListener {

    private final FilterEditorFragment controls;
    private final int parameterIndex;

    /**
     * @param controls       the {@link FilterEditorFragment} handling the controls
     * @param parameterIndex 0 opens the numeric input dialog, other values step the parameter
     */
    public NumericControlsClickListener(FilterEditorFragment controls, int parameterIndex) {
        this.controls = controls;
        this.parameterIndex = parameterIndex;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 always opens the dialog, so a step of 0 never reaches
        // belnerenStepActiveParameter.
        if (parameterIndex == 0) {
            controls.belnerenOpenNumericInputDialog();
        } else {
            controls.belnerenStepActiveParameter(parameterIndex);
        }
    }
}
