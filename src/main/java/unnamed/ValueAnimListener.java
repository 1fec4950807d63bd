/*
 * Behaves according to mode. With mode 0 the target is an AnimatedParameter, flagged as animating
 * on start and given startValue and unflagged on end or cancel. Any other mode acts only on end:
 * it applies startValue to the target as a FilterEditorFragment parameter, shows a
 * LookSessionHolder whose action carries the value, and clears hasSource on the target as a
 * RotateToolFragment.
 */
package unnamed;

import android.animation.Animator;

public final class ValueAnimListener implements Animator.AnimatorListener {
    private final int mode;
    public final Object target;
    final float startValue;

    public ValueAnimListener(Object target, float value, int mode) {
        this.mode = mode;
        startValue = value;
        this.target = target;
    }

    /**
     * Mode 0 treats a cancel like a normal end, so the final value is still applied.
     */
    public final void onAnimationCancel(Animator animator) {
        if (mode != 0) {
            return;
        }
        this.onAnimationEnd(animator);
    }

    public final void onAnimationEnd(Animator animator) {
        if (mode != 0) {
            float value = startValue;
            Float boxedValue = value;
            ((FilterEditorFragment)target).applyParameterValueChecked(38, boxedValue, true);
            LookSessionHolder builder = LookSessionHolder.make(((FilterEditorFragment)target).frameContainer, 2131886918, 0);
            float val = startValue;
            builder.setAction(2131886874, new FadeOutClickListener(this, val));
            builder.show();
            ((RotateToolFragment)target).hasSource = false;
            return;
        }
        float value = startValue;
        AnimatedParameter parameter = (AnimatedParameter)target;
        parameter.value = value;
        parameter.animating = false;
    }

    public final void onAnimationRepeat(Animator animator) {
    }

    public final void onAnimationStart(Animator animator) {
        if (mode != 0) {
            return;
        }
        ((AnimatedParameter)target).animating = true;
    }
}
