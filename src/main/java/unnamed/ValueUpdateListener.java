/*
 * On each frame, passes the owner's current active index, this listener's target index and the
 * animated Float value to updateTransition, then redraws the owner.
 */
package unnamed;

import android.animation.ValueAnimator;

final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AnimatedParameter owner;
    final int index;

    public ValueUpdateListener(AnimatedParameter owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        AnimatedParameter parameter = owner;
        int fromIndex = parameter.activeIndex;
        float val = ((Float)animator.getAnimatedValue()).floatValue();
        parameter.updateTransition(fromIndex, index, val);
        owner.invalidate();
    }
}
