/*
 * Hands the end of an animation to the sliding panel, which then hides its container and tells its
 * listener the panel is gone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimationEndListener extends AnimatorListenerAdapter {
    final SlidingPanel panel;

    public AnimationEndListener(SlidingPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.panel.onHidden();
    }
}
