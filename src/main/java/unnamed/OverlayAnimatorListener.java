/*
 * Routes animator callbacks to one of two owners chosen by kind. Kind 0 treats the owner as a
 * BitmapPreviewOverlay and clears its bitmap on end or cancel. Any other kind treats it as a
 * ZoomPanController, reporting state 1 on start and state 3 on end or cancel. The owner passed in
 * must match its kind.
 */
package unnamed;

import android.animation.Animator;

public final class OverlayAnimatorListener implements Animator.AnimatorListener {
    private final int kind;
    final OverlayLayer owner;

    public OverlayAnimatorListener(OverlayLayer owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        if (this.kind != 0) {
            ((ZoomPanController) this.owner).notifyState(3);
        } else {
            onAnimationEnd(animator);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (this.kind != 0) {
            ((ZoomPanController) this.owner).notifyState(3);
        } else {
            ((BitmapPreviewOverlay) this.owner).setBitmap(null);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (this.kind != 0) {
            ((ZoomPanController) this.owner).notifyState(1);
        }
    }
}
