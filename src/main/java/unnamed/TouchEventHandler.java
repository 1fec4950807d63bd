/*
 * One callback per MotionEvent, with no return value to mark the event consumed.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchEventHandler {
    void handleTouch(MotionEvent event);
}
