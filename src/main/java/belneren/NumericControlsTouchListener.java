package belneren;

import android.view.MotionEvent;
import android.view.View;

import unnamed.FilterEditorFragment;

/**
 * Handles touch events of the numeric step controls.
 *
 * <p>Pressing starts the repeated stepping; releasing or cancelling ends it.
 * A release consumes the event only if the repeat was triggered, so that a
 * plain tap still reaches the click listener.</p>
 */
public final class NumericControlsTouchListener implements View.OnTouchListener {

    private final FilterEditorFragment controls;
    private final int parameterIndex;

    /**
     * @param controls       the {@link FilterEditorFragment} handling the controls
     * @param parameterIndex the step passed on when the repeat begins
     */
    public NumericControlsTouchListener(FilterEditorFragment controls, int parameterIndex) {
        this.controls = controls;
        this.parameterIndex = parameterIndex;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                controls.belnerenBeginNumericRepeat(view, parameterIndex);
                // Returning false leaves the down event unconsumed, so the view still tracks the
                // press and can report a click on release.
                return false;

            case MotionEvent.ACTION_CANCEL:
                controls.belnerenEndNumericRepeat();
                // Cancel never produces a click, so it is always consumed.
                return true;

            case MotionEvent.ACTION_UP:
                // Read before the repeat is ended so the answer reflects this press. True consumes
                // the release and suppresses the click; false lets a plain tap through.
                boolean hadRepeated = controls.belnerenWasNumericRepeatTriggered();
                controls.belnerenEndNumericRepeat();
                return hadRepeated;

            default:
                return false;
        }
    }
}
