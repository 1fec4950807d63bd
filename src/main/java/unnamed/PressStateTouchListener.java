package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that keeps track of the press state.
 */
final class PressStateTouchListener implements View.OnTouchListener {

    private boolean pressed;
    final UPointToolFragment host;

    public PressStateTouchListener(UPointToolFragment host) {
        this.host = host;
    }

    /**
     * Pauses the host's delayed task while a finger is down and resumes it on release or cancel.
     * Move events change nothing.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.pressed = true;
                this.host.setDelayedTaskActive(false);
                break;
            case MotionEvent.ACTION_UP:
                // For views that do not click on their own, a click fires only if this listener
                // saw the matching down event.
                if (this.pressed && !view.isClickable() && !view.isLongClickable()) {
                    view.performClick();
                }
                this.pressed = false;
                this.host.setDelayedTaskActive(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                this.pressed = false;
                this.host.setDelayedTaskActive(true);
                break;
        }

        // Don't consume the touch event.
        return false;
    }
}
