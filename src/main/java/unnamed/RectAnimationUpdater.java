/*
 * Animates the owner's image rectangle: on each frame it linearly interpolates all four edges
 * between the start and end rectangles, writes the result into imageRect and then notifies the
 * owner with state 2.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.RectF;

final class RectAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    final RectF startRect;
    final RectF endRect;
    final ZoomPanController owner;

    public RectAnimationUpdater(ZoomPanController owner, RectF startRect, RectF endRect) {
        this.startRect = startRect;
        this.endRect = endRect;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedPercentage = valueAnimator.getAnimatedFraction();

        // Example: a left edge going from 0 to 100 at fraction 0.25 gives 25; overshooting
        // interpolators can push the fraction outside 0 to 1.
        float posL = startRect.left + ((endRect.left - startRect.left) * animatedPercentage);
        float posT = startRect.top + ((endRect.top - startRect.top) * animatedPercentage);
        float posR = startRect.right + ((endRect.right - startRect.right) * animatedPercentage);
        float posB = startRect.bottom + ((endRect.bottom - startRect.bottom) * animatedPercentage);

        // The rectangle is updated in place before the notify call, so code reacting to it reads
        // the new bounds.
        owner.imageRect.set(posL, posT, posR, posB);
        owner.notifyState(2);
    }
}
