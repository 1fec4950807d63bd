/*
 * Supplies RotationOverlay2 with the center, an angle in radians and a flipped flag.
 */
package unnamed;

import android.graphics.PointF;

public interface RotationSource {
    public void getCenter(PointF outPoint);
    public float getAngle();
    public boolean isFlipped();
}
