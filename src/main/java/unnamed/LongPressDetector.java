/*
 * Touch events drive one shared runnable. Action-down schedules it after the system long-press
 * timeout. Up, cancel or a second pointer going down unschedule it and report false to the
 * listener. cancel() does the same and then ignores every touch until reset() clears the flag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

// Posts a delayed long-press callback on touch down and cancels it when the touch ends.
public final class LongPressDetector implements TouchEventHandler, LongPressController {
    private static final int longPressTimeout = ViewConfiguration.getLongPressTimeout();
    /**
     * May be null; every use checks it first.
     */
    public LongPressCallback listener;
    private boolean ignoring;
    private final Runnable longPressRunnable = new DeferredAction(this, 13);

    private final void cancelPendingLongPress() {
        AppUtils.removeCallbacks2(this.longPressRunnable);
        // Read into a local once, so the null check and the call use the same listener even if
        // setListener runs in between.
        LongPressCallback listener = this.listener;
        if (listener != null) {
            listener.onLongPressChanged(false);
        }
    }

    @Override
    public final void handleTouch(MotionEvent event) {
        if (!this.ignoring) {
            switch (event.getActionMasked()) {
                // 0, 1, 3 and 5 are MotionEvent's DOWN, UP, CANCEL and POINTER_DOWN; moves fall to
                // default and leave a pending callback in place.
                case 0:
                    AppUtils.postDelayed2(this.longPressRunnable, longPressTimeout);
                    return;
                case 1:
                case 3:
                case 5:
                    cancelPendingLongPress();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public final void reset() {
        this.ignoring = false;
    }

    @Override
    public final void cancel() {
        cancelPendingLongPress();
        // Set after cancelling, so later touches cannot repost the runnable until reset().
        this.ignoring = true;
    }

    @Override
    public final void setLongPressEnabled(boolean enabled) {
    }

    public final synchronized void setListener(LongPressCallback listener) {
        this.listener = listener;
    }
}
