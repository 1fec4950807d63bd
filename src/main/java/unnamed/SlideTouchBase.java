/*
 * Shared touch handling for panel drags. Each event records the raw X or Y and goes to the gesture
 * detector first. A down event stores the start position, and an up event settles the panel by
 * comparing the subclass's getPosition with the midpoint of the range.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * All the necessary pieces for either a button or edge gesture that moves a {@link SlidingPanel}.
 */
abstract class SlideTouchBase implements View.OnTouchListener {
  public acv gestureDetector;
  final SlidingPanel panel;
  final int maxPosition, minPosition;
  int touchPosition, startPosition;
  private final boolean reversed;
  private final boolean vertical;

  public SlideTouchBase(int maxPosition, int minPosition, boolean vertical, boolean reversed, SlidingPanel panel) {
    this.maxPosition = maxPosition;
    this.minPosition = minPosition;
    this.vertical = vertical;
    this.reversed = reversed;
    this.panel = panel;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // Set before the detector runs, so gesture callbacks that call getPosition see this event's
    // coordinate.
    touchPosition = (int) (this.vertical ? event.getRawY() : event.getRawX());

    if (gestureDetector.a(event))
      return true;

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        startPosition = touchPosition;
        return true;

      case MotionEvent.ACTION_UP:
        final int max = maxPosition;
        final int min = minPosition;
        final int pos = getPosition();
        final boolean isReversed = reversed;

        // Midpoint of the range: max 900 and min 100 give 500.
        int threshold = ((int) ((1.0f * (max - min)) / 2)) + min;

        // When not reversed, showAt is used below the midpoint; when reversed, it is used only
        // horizontally and above it; otherwise animateTo is used.
        if (!isReversed ? pos < threshold : !this.vertical && pos > threshold)
          panel.showAt(pos);
        else
          panel.animateTo(pos);

        return true;

      default:
        break;
    }
    return false;
  }

  protected abstract int getPosition();
}
