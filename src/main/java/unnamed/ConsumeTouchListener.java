/*
 * Reports every touch as handled on every path, whatever the mode, so the event is consumed by
 * this listener and does not reach the view's own touch handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    private final int mode;

    public ConsumeTouchListener(int i) {
        this.mode = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.mode != 0) {
            return true;
        }
        if (ToneTool.INFO == null) {
            return true;
        }
        return true;
    }
}
