/*
 * While snapping, a directional step hit-tests its point against label item rectangles laid out
 * around touchPoint and animates currentPosition to the offset of the item it hits. A miss, or a
 * hit on the current item, resets instead. isSnapping reports both the snapping flag and the
 * inherited animating flag.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.animation.Interpolator;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

public final class SnapOverlay extends AnimatedOverlay {
    private static final Interpolator SNAP_INTERPOLATOR = new SnapInterpolator();
    public boolean snapping;

    public SnapOverlay(ParameterOverlayView v) {
        super(v, 0);
    }

    @Override
    protected final void reset() {
        this.snapping = false;
        super.reset();
    }

    @Override
    protected final boolean isSnapping() {
        return this.snapping || this.animating;
    }

    public final void cancelSnap() {
        if (this.snapping) {
            this.snapping = false;
            this.reset();
        }
    }

    @Override
    public final boolean onDirectionalStep(int n, float f, float f2) {
        // Outside snapping the step is not consumed; during snapping it always is.
        if (!this.snapping) {
            return false;
        }
        int hitIndex = -1;
        if (snapTargets != null) {
            this.convertPoint(touchPoint);
            Rect rect = new Rect();
            for (int i = 0; i < snapTargets.size(); ++i) {
                LabelLayout labelLayout = this.layout;
                float f3 = this.touchPoint.x;
                float f4 = this.touchPoint.y;
                rect.set(labelLayout.items.get(i).bounds);
                int halfWidth = labelLayout.bounds.width() / 2;
                int halfHeight = labelLayout.bounds.height() / 2;
                // Each item's bounds are shifted so the layout is centered on touchPoint and
                // raised by scrollOffset; the first rectangle that contains the point wins.
                rect.offset(Math.round(f3 - (float) halfWidth), Math.round(f4 - (float) halfHeight - labelLayout.scrollOffset));
                if (rect.contains((int) f, (int) f2)) {
                    hitIndex = i;
                    break;
                }
            }
        }
        if (hitIndex != -1) {
            int currentIndex = snapTargets == null ? -1 : snapTargets.currentIndex();
            if (hitIndex >= 0 && currentIndex != hitIndex) {
                float target = this.layout.getItemOffset(hitIndex);
                ValueAnimator animator = ValueAnimator.ofFloat(this.currentPosition, target);
                animator.addUpdateListener(new AnimatorUpdater(this, 10));
                animator.addListener(new SnapAnimationEndListener(this));
                // Duration grows by 150 ms per item of distance, so moving from index 1 to index 4
                // takes 450 ms.
                animator.setDuration(Math.abs(currentIndex - hitIndex) * 150L);
                animator.setInterpolator(SNAP_INTERPOLATOR);
                animator.start();
                return true;
            }
        }
        this.reset();
        return true;
    }
}
