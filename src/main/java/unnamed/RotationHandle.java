package unnamed;

import android.graphics.PointF;

/** The rotation centre of the source image, in its pixels. */
public final class RotationHandle extends HandleBase {
    public final PointF center;

    public RotationHandle(PointF center) {
        this.center = center;
    }
}
