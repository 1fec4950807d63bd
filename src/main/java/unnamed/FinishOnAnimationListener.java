/*
 * Calls the host's onComplete when an animation ends or is cancelled, so the completion step runs
 * however the animation stops.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FinishOnAnimationListener extends AnimatorListenerAdapter {
   final EventSubject host;

   public FinishOnAnimationListener(EventSubject host) {
      this.host = host;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      this.host.onComplete();
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      this.host.onComplete();
   }
}
