/*
 * Gives every thread its own Choreographer dispatcher, built on that thread's first lookup.
 */
package unnamed;

final class ThreadLocalFrameDispatcher
  extends ThreadLocal<FrameDispatcher>
{
  public ThreadLocalFrameDispatcher() {}

  @Override
  protected final FrameDispatcher initialValue()
  {
    return new ChoreographerFrameDispatcher();
  }
}
