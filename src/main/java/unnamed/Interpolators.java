/*
 * Holds the standard interpolator, built once in the static block from the values 0.4, 0, 0.2 and
 * 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class Interpolators
{
  public static final Interpolator STANDARD;
  
  static
  {
    InterpolatorColorHelper.create(0.0F, 0.0F, 0.2F, 1.0F);
    InterpolatorColorHelper.create(0.4F, 0.0F, 1.0F, 1.0F);
    STANDARD = InterpolatorColorHelper.create(0.4F, 0.0F, 0.2F, 1.0F);
  }
}
