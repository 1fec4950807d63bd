/*
 * Attached to an animator, waits for an end that was not caused by cancel, then posts
 * AnimatorFrameCallback so that on the next frame the end action runs and the animator restarts.
 */
package unnamed;

import android.animation.Animator;

public final class OneShotAnimatorListener
  extends CancelTrackingListener
{
  public int frameCount = 0;
  private final FrameTask frameCallback = new AnimatorFrameCallback(this);
  protected final Animator animator;
  public final int repeatCount;
  public final Runnable endAction;
  
  private OneShotAnimatorListener(Animator animator, Runnable endAction)
  {
    this.animator = animator;
    // Fixed at -1, which makes AnimatorFrameCallback restart on every uncancelled end.
    this.repeatCount = -1;
    this.endAction = endAction;
  }
  
  public static void attach(Animator animator, Runnable endAction)
  {
    animator.addListener(new OneShotAnimatorListener(animator, endAction));
  }
  
  @Override
  public final void onAnimationEnd(Animator animator)
  {
    if (wasCancelled(animator)) {
      return;
    }
    FrameTask task = this.frameCallback;
    FrameDispatcher.current().post(task);
  }
}
