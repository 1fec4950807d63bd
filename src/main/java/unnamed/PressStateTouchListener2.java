/*
 * Mirrors touch actions onto a view's pressed state and reports each change to a PressCallback.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class PressStateTouchListener2 implements View.OnTouchListener {
    private final PressCallback callback;

    public PressStateTouchListener2(PressCallback callback) {
        this.callback = callback;
    }

    /**
     * Returning true for every action consumes the whole stream, so the view's own onTouchEvent
     * never runs. ACTION_MOVE leaves the pressed state as it is, even after the finger leaves the
     * view.
     */
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                callback.onPressedChanged(true);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                v.setPressed(false);
                callback.onPressedChanged(false);
                break;
        }
        return true;
    }
}
