/*
 * Abstract scheduler for frame tasks; current() returns the calling thread's own instance, created
 * on that thread's first call.
 */
package unnamed;

public abstract class FrameDispatcher
{
  private static final ThreadLocal<FrameDispatcher> THREAD_DISPATCHER = new ThreadLocalFrameDispatcher();
  
  public static FrameDispatcher current()
  {
    return (FrameDispatcher)THREAD_DISPATCHER.get();
  }
  
  public abstract void post(FrameTask task);
  
  public abstract void remove(FrameTask task);
}
