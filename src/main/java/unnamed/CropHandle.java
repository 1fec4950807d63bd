/*
 * Holds the state of one handle: its index, the total handle count, a copy of the starting bounds,
 * two sizes read from dimension resources, and the touch point and anchor set by setTouchAnchor.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

final class CropHandle {
    public final RectF bounds;
    public final int itemCount;
    public final int itemIndex;
    public float anchorX;
    public float anchorY;
    public final float handleMargin;
    public final float minSize;
    public final PointF touchPoint = new PointF();
    public final Matrix transform = new Matrix();

    public CropHandle(Resources resources, int i, int i2, RectF rectF) {
        this.itemIndex = i;
        this.itemCount = i2;
        // Copies the rectangle, so later changes to the caller's rect do not move these bounds.
        this.bounds = new RectF(rectF);
        this.minSize = resources.getDimension(R.dimen.crop_handle_min_size);
        this.handleMargin = resources.getDimension(R.dimen.crop_handle_margin);
    }

    /**
     * The first pair is the touch position and the second the anchor. Each call overwrites both.
     */
    public final void setTouchAnchor(float f, float f2, float f3, float f4) {
        this.touchPoint.set(f, f2);
        this.anchorX = f3;
        this.anchorY = f4;
    }
}
