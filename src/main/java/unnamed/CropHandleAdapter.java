/*
 * Describes the crop rectangle as eight accessibility handles, numbered clockwise from 0 at the
 * top-left corner to 7 on the left edge. Handle bounds come from the fragment's cropBounds and
 * handleSize. Handle values come from computeCornerRatios, which measures how far each edge
 * reaches into the padding around the image.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

final class CropHandleAdapter implements GridProvider {
    final CropFilterFragment filter;
    final PointF endPoint = new PointF();
    final PointF startPoint = new PointF();

    public CropHandleAdapter(CropFilterFragment cropFilterFragment) {
        this.filter = cropFilterFragment;
    }

    @Override
    public final CharSequence getDescription(int i) {
        switch (i) {
            case 0:
                return this.filter.getText(2131886406);
            case 1:
                return this.filter.getText(2131886405);
            case 2:
                return this.filter.getText(2131886407);
            case 3:
                return this.filter.getText(2131886395);
            case 4:
                return this.filter.getText(2131886356);
            case 5:
                return this.filter.getText(2131886354);
            case 6:
                return this.filter.getText(2131886355);
            case 7:
                return this.filter.getText(2131886375);
            default:
                return "";
        }
    }

    @Override
    public final void getBounds(int i, RectF rectF) {
        // Corner handles are squares of side 2f centered on their corner; edge handles run the
        // full length of their edge and are 2f thick.
        float f = this.filter.handleSize;
        RectF cropRect = this.filter.cropBounds;
        float f2 = cropRect.left;
        float f3 = cropRect.top;
        float f4 = cropRect.right;
        float f5 = cropRect.bottom;
        switch (i) {
            case 0:
                rectF.set(f2 - f, f3 - f, f2 + f, f3 + f);
                return;
            case 1:
                rectF.set(f2, f3 - f, f4, f3 + f);
                return;
            case 2:
                rectF.set(f4 - f, f3 - f, f4 + f, f3 + f);
                return;
            case 3:
                rectF.set(f4 - f, f3, f4 + f, f5);
                return;
            case 4:
                rectF.set(f4 - f, f5 - f, f4 + f, f5 + f);
                return;
            case 5:
                rectF.set(f2, f5 - f, f4, f5 + f);
                return;
            case 6:
                rectF.set(f2 - f, f5 - f, f2 + f, f5 + f);
                return;
            case 7:
                rectF.set(f2 - f, f3, f2 + f, f5);
                return;
            default:
                // Any other index gets the whole crop rect.
                rectF.set(this.filter.cropBounds);
                return;
        }
    }

    @Override
    public final int getCount() {
        return 8;
    }

    /**
     * Only edge handles 1, 3, 5 and 7 report a value, each the matching ratio as a whole
     * percentage; corners and other indices give 0.
     */
    @Override
    public final int getValue(int viewId) {
        computeCornerRatios(this.startPoint, this.endPoint);
        float f;
        switch (viewId) {
            case 1:
                f = this.startPoint.y;
                break;
            case 3:
                f = this.endPoint.x;
                break;
            case 5:
                f = this.endPoint.y;
                break;
            case 7:
                f = this.startPoint.x;
                break;
            default:
                f = 0.0f;
                break;
        }
        return Math.round(f * 100.0f);
    }

    @Override
    public final boolean isSelectable(int i) {
        return true;
    }

    /**
     * Every handle reports itself selectable but not enabled.
     */
    @Override
    public final boolean isEnabled(int i) {
        return false;
    }

    @Override
    public final void populateNode(int i, xe nodeInfo) {
    }

    @Override
    public final boolean performAction(int i, int i2) {
        return false;
    }

    /**
     * Fills the first point with the left and top ratios and the second with the right and bottom
     * ones: a ratio is 0 when the edge lies on the image and 1 when it reaches the image bounds.
     */
    final void computeCornerRatios(PointF pointF, PointF pointF2) {
        RectF imageRect = this.filter.getImageRect();
        RectF cropRect = this.filter.getCropRect();
        RectF imageBounds = this.filter.parameterOverlay.getImageBounds();
        // Example: image left 100, bounds left 20 and crop left 60 give (100 - 60) / (100 - 20) =
        // 0.5.
        pointF.set((imageRect.left - cropRect.left) / (imageRect.left - imageBounds.left), (imageRect.top - cropRect.top) / (imageRect.top - imageBounds.top));
        pointF2.set((cropRect.right - imageRect.right) / (imageBounds.right - imageRect.right), (cropRect.bottom - imageRect.bottom) / (imageBounds.bottom - imageRect.bottom));
    }
}
