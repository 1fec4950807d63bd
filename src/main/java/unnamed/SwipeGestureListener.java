/*
 * Gesture callbacks that drive the sliding panel based on the slider's geometry. A fling or scroll
 * past the end hides the panel. Short of the start, a fling animates outward from the current
 * position, while a scroll moves the panel there and makes it visible. A single tap shows a hidden
 * panel and hides a visible one. onFling and onSingleTapUp act on the slider's panel and onScroll
 * on the panel passed in here; every handler returns true, so the detector treats the event as
 * consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final SlidingPanel panel;
    final EdgeSwipeSlider slider;

    public SwipeGestureListener(EdgeSwipeSlider slider, SlidingPanel panel) {
        this.slider = slider;
        this.panel = panel;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        EdgeSwipeSlider slider = this.slider;
        // A fling that is neither past the end nor before the start leaves the panel unchanged.
        if (!slider.isBeyondEnd()) {
            if (slider.isBeforeStart()) {
                slider.panel.showAt(slider.getPosition());
            }
        } else {
            slider.panel.onHidden();
        }
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // onHidden does not check the current state, so every scroll event past the end reports
        // the panel as hidden again.
        if (this.slider.isBeyondEnd()) {
            this.panel.onHidden();
        } else if (this.slider.isBeforeStart()) {
            this.panel.setPosition(this.slider.getPosition());
            this.panel.makeVisible();
        }
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent ev) {
        EdgeSwipeSlider slider = this.slider;
        // A hidden panel runs the show animation from minPosition, and a visible one animates back
        // to minPosition and then hides.
        if (!slider.panel.isVisible()) {
            slider.panel.animateToMin();
        } else {
            slider.panel.animateToMax();
        }
        return true;
    }
}
