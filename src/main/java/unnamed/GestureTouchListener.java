/*
 * Touch listener for the filter editor fragment that feeds every touch event into a gesture helper
 * wired to a double-tap listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class GestureTouchListener implements View.OnTouchListener {
    final FilterEditorFragment host;
    final GestureHelper gestureDetector;

    public GestureTouchListener(FilterEditorFragment owner) {
        this.host = owner;
        this.gestureDetector = new GestureHelper(host.context, new DoubleTapListener(this));
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        gestureDetector.handle(motionEvent);
        // Returning true consumes every event, so the view's own touch handling never runs.
        return true;
    }
}
