/*
 * Interpolates between two packed ARGB ints, linearly on each 8-bit channel, as one shared
 * stateless TypeEvaluator.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class ArgbEvaluator
  implements TypeEvaluator
{
  public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

  private ArgbEvaluator() {}
  
  @Override
  public final Object evaluate(float fraction, Object startValue, Object endValue)
  {
    int start = ((Integer)startValue).intValue();
    int startBlue = start & 0xFF;
    int end = ((Integer)endValue).intValue();
    int startGreen = start >> 8 & 0xFF;
    int startRed = start >> 16 & 0xFF;
    int startAlpha = start >> 24 & 0xFF;
    // Since + binds tighter than <<, each channel is summed before shifting, and the casts
    // truncate: 0xFF000000 to 0xFFFFFFFF at 0.5 gives 0xFF7F7F7F.
    return startAlpha + (int)(fraction * ((end >> 24 & 0xFF) - startAlpha)) << 24
        | startRed + (int)(((end >> 16 & 0xFF) - startRed) * fraction) << 16
        | startGreen + (int)(((end >> 8 & 0xFF) - startGreen) * fraction) << 8
        | startBlue + (int)(((end & 0xFF) - startBlue) * fraction);
  }
}
