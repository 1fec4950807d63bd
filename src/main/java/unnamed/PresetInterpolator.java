package unnamed;

import android.view.animation.Interpolator;

/**
 * Easing chosen by kind: 3 starts fast and slows into the end (cubic ease-out); any other kind is
 * linear.
 */
public final class PresetInterpolator implements Interpolator {
    private final int kind;

    public PresetInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float t) {
        if (kind == 3) {
            float u = 1 - t;
            return 1 - u * u * u;
        }
        return t;
    }
}
