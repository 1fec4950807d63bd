package belneren;

import unnamed.FilterEditorFragment;

/**
 * Repeat step for long-press parameter stepping.
 *
 * <p>Delegates to {@link FilterEditorFragment#belnerenContinueNumericRepeat()}.
 */
public final class NumericControlsRepeatRunnable implements Runnable {

    private final FilterEditorFragment controls;

    /**
     * @param controls the {@link FilterEditorFragment} handling the controls
     */
    public NumericControlsRepeatRunnable(FilterEditorFragment controls) {
        this.controls = controls;
    }

    @Override
    public final void run() {
        // This class holds no state and schedules nothing. Each run makes exactly one call, so all
        // repeat timing lives outside it.
        controls.belnerenContinueNumericRepeat();
    }
}
