/*
 * Work to run on a display frame, adapted lazily to a single Choreographer callback that post and
 * remove both use.
 */
package unnamed;

import android.view.Choreographer;

public abstract class FrameTask
{
  private Choreographer.FrameCallback callback;
  
  public abstract void doFrame(long frameTimeNanos);
  
  final Choreographer.FrameCallback getFrameCallback()
  {
    if (this.callback == null) {
      this.callback = this::doFrame;
    }
    return this.callback;
  }
}
