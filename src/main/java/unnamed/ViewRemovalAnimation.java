/*
 * Runs one animation on a child leaving its parent, and ends the parent's view transition for that
 * child only after the animation is over and frames have stopped. Each draw calls
 * getTransformation, which marks a frame and, once the wrapped animation finishes, schedules run
 * before the next draw. run keeps reposting itself while the animation is still going and frames
 * are still arriving.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

final class ViewRemovalAnimation extends AnimationSet implements Runnable {
  private final ViewGroup parentGroup;
  private boolean animationEnded;
  private final View childView;
  private boolean finished;
  private boolean restartPending = true;

  public ViewRemovalAnimation(Animation animation, ViewGroup group, View view) {
    super(false);
    parentGroup = group;
    childView = view;
    addAnimation(animation);
    group.post(this);
  }

  @Override
  public final boolean getTransformation(long currentTime, Transformation transformation) {
    // Marks that a frame was drawn since run last checked.
    restartPending = true;
    // After the end, drawing continues until run has ended the transition.
    if (animationEnded)
      return !finished;
    if (!super.getTransformation(currentTime, transformation)) {
      animationEnded = true;
      PreDrawCallbacks.addOnce(parentGroup, this);
    }
    return true;
  }

  @Override
  public final void run() {
    // Wait until no further frame has been drawn before ending the transition.
    if (!animationEnded && restartPending) {
      restartPending = false;
      parentGroup.post(this);
      return;
    }
    // Reached once the animation has ended, or once a full post has gone by with no frame drawn.
    parentGroup.endViewTransition(childView);
    finished = true;
  }

  @Override
  public final boolean getTransformation(long currentTime, Transformation transformation, float scale) {
    // Marks that a frame was drawn since run last checked, the same as in the two-argument
    // overload.
    restartPending = true;
    if (animationEnded)
      return !finished;
    if (!super.getTransformation(currentTime, transformation, scale)) {
      animationEnded = true;
      PreDrawCallbacks.addOnce(parentGroup, this);
    }
    return true;
  }
}
