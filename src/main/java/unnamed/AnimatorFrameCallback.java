/*
 * On each frame after the owner's animator ends, counts the frame and, unless the animator was
 * cancelled or already restarted, runs the end action and starts the animator again.
 */
package unnamed;

final class AnimatorFrameCallback
  extends FrameTask
{
  final OneShotAnimatorListener owner;
  
  public AnimatorFrameCallback(OneShotAnimatorListener owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void doFrame(long frameTimeNanos)
  {
    OneShotAnimatorListener listener = this.owner;
    listener.frameCount += 1;
    if (listener.wasCancelled(listener.animator)) {
      return;
    }
    // Skips the restart when something has already started the animator again.
    if (this.owner.animator.isStarted()) {
      return;
    }
    listener = this.owner;
    if (listener.repeatCount == -1 || listener.frameCount < 0)
    {
      if (listener.endAction != null) {
        this.owner.endAction.run();
      }
      this.owner.animator.start();
    }
  }
}
