/*
 * Turns gestures from a SlideTouchListener's detector into panel moves. Scroll sets the position
 * and fling animates to it, but only once isPastLimit reports that the touch has moved past its
 * start, while a single tap animates the panel to its maximum.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Moves a {@link SlidingPanel} on flings, scrolls and taps recognized on a {@link SlideTouchListener}.
 */
final class SlideGestureListener extends GestureDetector.SimpleOnGestureListener {
  private final SlidingPanel panel;
  final SlideTouchListener touchHandler;

  public SlideGestureListener(SlideTouchListener touchHandler, SlidingPanel sp) {
    this.touchHandler = touchHandler;
    this.panel = sp;
  }

  @Override
  public boolean onFling(MotionEvent evt1, MotionEvent evt2, float velocityX, float velocityY) {
    if (touchHandler.isPastLimit()) {
      touchHandler.panel.animateTo(touchHandler.getPosition());
    }
    // Returning true marks each gesture as handled even when nothing moved.
    return true;
  }

  @Override
  public boolean onScroll(MotionEvent evt1, MotionEvent evt2, float distanceX, float distanceY) {
    if (touchHandler.isPastLimit()) {
      panel.setPosition(touchHandler.getPosition());
    }
    return true;
  }

  @Override
  public boolean onSingleTapUp(MotionEvent evt) {
    touchHandler.panel.animateToMax();
    return true;
  }
}
