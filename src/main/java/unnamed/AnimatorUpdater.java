package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

/**
 * Animation frame listener; the kind says what the target is and what the animated value moves:
 * 2 and 5 a fading overlay's alpha, 3 and 4 the straighten angle (parameter 38) of the rotate tool
 * (4 through a {@link ValueAnimListener}), 6 and 7 the bounds of a card preview's overlay, 8 a
 * sliding panel's position (its first frame makes the panel, hidden by showAt, opaque again), 9 the
 * ring rotation of a {@link RotationOverlay}, 10 the scroll of a {@link SnapOverlay}'s parameter
 * list. Other kinds do nothing.
 */
public final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final int kind;
    private final Object target;

    public AnimatorUpdater(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public AnimatorUpdater(Object target, int kind, Object unused) {
        this(target, kind);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        Object value = animator.getAnimatedValue();
        switch (kind) {
            case 2: {
                FadingOverlay overlay = (FadingOverlay) target;
                overlay.alpha = (Integer) value;
                overlay.invalidateOverlay();
                break;
            }
            case 3:
                ((FilterEditorFragment) target).applyParameterValueChecked(38, value, false);
                break;
            case 4:
                ((FilterEditorFragment) ((ValueAnimListener) target).target)
                        .applyParameterValueChecked(38, value, false);
                break;
            case 5: {
                HelpOverlay overlay = (HelpOverlay) target;
                overlay.alpha = (Integer) value;
                overlay.invalidateOverlay();
                break;
            }
            case 6:
            case 7: {
                Rect bounds = (Rect) value;
                View view = ((CardPreviewFragment) target).overlay;
                view.setLeft(bounds.left);
                view.setTop(bounds.top);
                view.setRight(bounds.right);
                view.setBottom(bounds.bottom);
                break;
            }
            case 8:
                ((SlidingPanel) target).setPosition((Integer) value);
                ((SlidingPanel) target).container.setAlpha(1.0f);
                break;
            case 9: {
                RotationOverlay overlay = (RotationOverlay) target;
                overlay.rotation = (Integer) value;
                overlay.invalidateOverlay();
                break;
            }
            case 10: {
                SnapOverlay overlay = (SnapOverlay) target;
                overlay.currentPosition = (Float) value;
                overlay.layout.selectItemAt(overlay.currentPosition);
                overlay.invalidateOverlay();
                break;
            }
            default:
                break;
        }
    }
}
