// Stands in for the androidx-core adapter from Animator events to a ViewPropertyAnimatorListener
// (rewritten names). No view is known here, so the callback gets null.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ViewAnimationListener extends AnimatorListenerAdapter {
    private final ViewAnimationCallback callback;

    public ViewAnimationListener(ViewAnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        callback.onAnimationStart(null);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callback.onAnimationEnd(null);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        callback.onAnimationCancel(null);
    }
}
