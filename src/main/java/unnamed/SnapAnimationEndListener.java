/*
 * Resets the owning SnapOverlay when its snap animation ends, which clears snapping before the
 * inherited reset runs.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class SnapAnimationEndListener extends AnimatorListenerAdapter {
    final SnapOverlay owner;

    public SnapAnimationEndListener(SnapOverlay snapOverlay) {
        this.owner = snapOverlay;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.owner.reset();
    }
}
