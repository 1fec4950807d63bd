package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Animates a value from a start value down to zero when clicked.
 */
public final class FadeOutClickListener implements View.OnClickListener {

  public final ValueAnimListener target;
  // Value to start the animation from
  public final float startValue;
  
  /**
   * Constructs a new fade-out click listener.
   * @param target The object updated while the animation runs.
   * @param start The starting value.
   */
  public FadeOutClickListener(ValueAnimListener target, float start) {
    this.target = target;
    this.startValue = start;
  }
  
  @Override
  public void onClick(View view) {
    // Each click starts a new animator from startValue down to 0; earlier animators are not
    // cancelled.
    ValueAnimator uselessFade = ValueAnimator.ofFloat(startValue, 0);
    uselessFade.addUpdateListener(new AnimatorUpdater(target, 4));
    uselessFade.start();
  }
}
