/*
 * Drag listener for the handle that converts touch movement into a clamped panel position and
 * reports whether the drag has passed its start.
 */
package unnamed;

/**
 * Touch listener that drags a given {@link SlidingPanel}.
 */
final class SlideTouchListener extends SlideTouchBase {
  private final boolean vertical;
  private final boolean reversed;

  public SlideTouchListener(int point1, int point2, boolean reversed, boolean vertical, SlidingPanel panel) {
    // The third and fourth arguments reach the base class as vertical and reversed, the reverse of
    // the names kept here.
    super(point1, point2, reversed, vertical, panel);
    this.vertical = vertical;
    this.reversed = reversed;
  }

  @Override
  protected final int getPosition() {
    // Min 100, start 400 and touch 550 give 250, which the panel then clamps.
    int offset = minPosition - startPosition;
    int position = touchPosition + offset;
    return panel.clampPosition(position);
  }

  final boolean isPastLimit() {
    if (!reversed && vertical) {
      return touchPosition < startPosition;
    } else {
      return touchPosition > startPosition;
    }
  }
}
