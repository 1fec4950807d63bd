/*
 * Marks an AnimatedParameter as animating while a state transition runs and, when the transition
 * stops, records this listener's index as the active one.
 */
package unnamed;

import android.animation.Animator;

final class StateAnimListener implements Animator.AnimatorListener {
    final AnimatedParameter owner;
    final int index;

    public StateAnimListener(AnimatedParameter owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    /**
     * End and cancel both clear animating and store the index; only a cancel also calls
     * applyActiveIndex and redraws the owner.
     */
    private final void commitState(boolean cancelled) {
        AnimatedParameter parameter = owner;
        parameter.animating = false;
        parameter.activeIndex = index;
        if (cancelled) {
            parameter.applyActiveIndex();
            owner.invalidate();
        }

    }

    public final void onAnimationCancel(Animator animator) {
        commitState(true);
    }

    public final void onAnimationEnd(Animator animator) {
        commitState(false);
    }

    public final void onAnimationRepeat(Animator animator) {
    }

    public final void onAnimationStart(Animator animator) {
        owner.animating = true;
    }
}
