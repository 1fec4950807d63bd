// Stands in for the appcompat ForwardingListener under a rewritten name: a drag that starts on the
// view and leaves it opens the popup (onForwardingStarted); lifting the finger ends it.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public abstract class BaseForwardingListener implements View.OnTouchListener {
    private final View view;
    private boolean forwarding;

    public BaseForwardingListener(View view) {
        this.view = view;
    }

    public abstract PopupController getPopup();

    protected boolean onForwardingStarted() {
        PopupController popup = getPopup();
        if (popup != null && !popup.isShowing()) {
            popup.show();
        }
        return true;
    }

    protected boolean onForwardingStopped() {
        PopupController popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Starts once the finger leaves the bounds, with no touch slop or long-press
                // timer, and events are never passed to the popup's list, unlike appcompat.
                boolean outside = event.getX() < 0 || event.getY() < 0
                        || event.getX() >= view.getWidth() || event.getY() >= view.getHeight();
                if (!forwarding && outside) {
                    forwarding = onForwardingStarted();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (forwarding) {
                    forwarding = false;
                    onForwardingStopped();
                    return true;
                }
                break;
            default:
                break;
        }
        return forwarding;
    }
}
