/*
 * Gesture callback that, on a double tap, resets the fragment's active parameter through the
 * owning touch listener and reports the event handled.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    final GestureTouchListener owner;

    public DoubleTapListener(GestureTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        owner.host.resetActiveParameter();
        return true;
    }
}
