package unnamed;

import android.graphics.RectF;

/** Resolves the grid bounds for a {@link GridAccessibilityHelper}. */
public interface GridBoundsProvider {

  /** Stores the resolved grid bounds into {@code out}. */
  void computeBounds(RectF out);
}
