/*
 * Remembers for each animator whether its latest run was cancelled, so subclasses can tell a real
 * end from one caused by cancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class CancelTrackingListener
  extends AnimatorListenerAdapter
{
  private final ArrayMap animatorStates = new ArrayMap();
  
  protected final boolean wasCancelled(Animator animator)
  {
    // An animator this listener has never seen counts as not cancelled.
    return (this.animatorStates.containsKey(animator)) && (((Boolean)this.animatorStates.get(animator)).booleanValue());
  }
  
  @Override
  public final void onAnimationCancel(Animator animator)
  {
    this.animatorStates.put(animator, Boolean.valueOf(true));
  }
  
  @Override
  public final void onAnimationStart(Animator animator)
  {
    this.animatorStates.put(animator, Boolean.valueOf(false));
  }
}
