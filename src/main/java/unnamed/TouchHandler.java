/*
 * Touch listener whose behavior depends on mode, with target cast to the matching type. Mode 0
 * reports a touch down on a tool button to the ToolPanel's action listener. Mode 1 posts the
 * drop-down's delayed action 250 ms after a touch down inside the showing popup, and cancels it on
 * release. Mode 2 feeds the crop panel's gesture detector and turns a release into a click. Any
 * other mode slides a card detail header up or back on release, depending on scroll direction.
 * Only mode 2 consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.libraries.snapseed.insights.carddetailview.CardDetailFragment;

public final class TouchHandler implements View.OnTouchListener {
    /**
     * Must be of the type the mode expects, or the cast in onTouch throws ClassCastException.
     */
    public final Object target;

    /**
     * The byte array is ignored.
     */
    public TouchHandler(Object obj, int i, byte[] bs) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                ToolPanel toolPanel = (ToolPanel) this.target;
                if (toolPanel.actionListener != null && motionEvent.getAction() == 0) {
                    toolPanel.actionListener.onToolTapped();
                }
                return false;
            case 1:
                DropDownListPopup dropDown = (DropDownListPopup) this.target;
                int action = motionEvent.getAction();
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                if (action == 0) {
                    // Only a press within the popup's bounds, from 0 up to its width and height,
                    // schedules the action.
                    if (dropDown.popup != null && dropDown.popup.isShowing() && x >= 0 && x < dropDown.popup.getWidth() && y >= 0 && y < dropDown.popup.getHeight()) {
                        dropDown.handler.postDelayed(dropDown.delayedAction, 250);
                    }
                } else if (action == 1) {
                    dropDown.handler.removeCallbacks(dropDown.delayedAction);
                }
                return false;
            case 2:
                CropToolPanel cropToolPanel = (CropToolPanel) this.target;
                cropToolPanel.gestureDetector.onTouchEvent(motionEvent);
                if (motionEvent.getAction() == 1) {
                    view.performClick();
                }
                return true;
            default:
                if (motionEvent.getAction() == 1) {
                    CardDetailFragment cardDetailFragment = (CardDetailFragment) this.target;
                    // A positive direction slides the header up by its own height, a negative one
                    // returns it to 0, and zero leaves it where it is.
                    if (cardDetailFragment.scrollDirection > 0) {
                        cardDetailFragment.headerView.animate().translationY((float) (-cardDetailFragment.headerView.getHeight()));
                    } else if (cardDetailFragment.scrollDirection < 0) {
                        cardDetailFragment.headerView.animate().translationY(0.0f);
                    }
                }
                return false;
        }
    }

    private final int mode;

    public TouchHandler(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }
}
