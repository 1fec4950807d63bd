package unnamed;

import android.view.animation.Interpolator;

/**
 * Easing of the snap of the parameter list: quick start, soft landing (quadratic ease-out).
 */
public final class SnapInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        return t * (2 - t);
    }
}
