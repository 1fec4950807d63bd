package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

/**
 * A type evaluator for Rect objects that reuses a single result instance.
 */
final class RectEvaluator
    implements TypeEvaluator {
  /**
   * The temp rect.
   */
  private final Rect tempRect = new Rect();

  /**
   * Evaluate.
   *
   * @param fraction the fraction
   * @param arg_start the arg_start
   * @param arg_end the arg_end
   * @return the object
   */
  @Override
  public final Object evaluate(float fraction, Object arg_start, Object arg_end) {
    Rect start = (Rect) arg_start;
    Rect end = (Rect) arg_end;
    // Only top and bottom are interpolated; left and right always come from start. Example: top 0
    // to 100 at fraction 0.5 gives 50.
    int left = start.left;
    int top = CardPreviewFragment.INT_EVALUATOR.evaluate(fraction, Integer.valueOf(start.top), end.top).intValue();
    int right = start.right;
    int bottom = CardPreviewFragment.INT_EVALUATOR.evaluate(fraction, Integer.valueOf(start.bottom), end.bottom).intValue();
    // The same Rect instance is returned every call, so callers must copy it before keeping it.
    this.tempRect.set(left, top, right, bottom);
    return this.tempRect;
  }

}
