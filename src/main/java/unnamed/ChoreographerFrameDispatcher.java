/*
 * Dispatches frame tasks through the calling thread's Choreographer, posting and removing each
 * task's cached callback so a removal matches the object that was posted.
 */
package unnamed;

import android.view.Choreographer;

final class ChoreographerFrameDispatcher
  extends FrameDispatcher
{
  private final Choreographer choreographer = Choreographer.getInstance();

  public ChoreographerFrameDispatcher() {}
  
  @Override
  public final void post(FrameTask task)
  {
    this.choreographer.postFrameCallback(task.getFrameCallback());
  }
  
  @Override
  public final void remove(FrameTask task)
  {
    this.choreographer.removeFrameCallback(task.getFrameCallback());
  }
}
