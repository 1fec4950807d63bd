/*
 * Exposes the filter's control point as one accessibility item, with a spoken description and
 * touch bounds centred on the point read from parameters 24 and 25.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

final class PointAccessibilityHelper extends DefaultGridProvider {

    final PointFilterFragment filter;

    public PointAccessibilityHelper(PointFilterFragment pointFilterFragment) {
        filter = pointFilterFragment;
    }

    @Override
    public final int getCount() {
        return 1;
    }

    @Override
    public final CharSequence getDescription(int i) {
        PointFilterFragment pointFilterFragment = filter;
        pointFilterFragment.readCenter(pointFilterFragment.centerPoint);
        // Coordinates are spoken as rounded hundredths, so a centre of 0.456 by 0.5 is formatted
        // as 46 and 50.
        Object[] objArr = {
                Math.round(filter.centerPoint.x * 100.0f),
                Math.round(filter.centerPoint.y * 100.0f)
        };
        return filter.context.getString(2131886370, objArr);
    }

    @Override
    public final void populateNode(int i, xe nodeInfo) {
    }

    @Override
    public final void getBounds(int i, RectF rect) {
        PointFilterFragment pointFilterFragment = filter;
        pointFilterFragment.readCenter(pointFilterFragment.centerPoint);
        RectF bounds = filter.parameterOverlay.getImageRect();
        // The handle half-size is read from a dimension once and cached on the fragment for later
        // calls.
        if (this.filter.handleSize == null) {
            float dimensionPixelSize = filter.getResources().getDimensionPixelSize(2131165373);

            this.filter.handleSize = new PointF(dimensionPixelSize, dimensionPixelSize);
        }
        // Maps the centre into the overlay's image rect: with left 100, width 800 and x 0.25 the
        // centre is 300, and a handle of 24 gives an x range of 276 to 324.
        float width = bounds.left + (filter.centerPoint.x * bounds.width());
        float height = bounds.top + (filter.centerPoint.y * bounds.height());
        rect.set(
                width - filter.handleSize.x,
                height - filter.handleSize.y,
                width + filter.handleSize.x,
                height + filter.handleSize.y);
    }

    @Override
    public final boolean performAction(int i, int i2) {
        return false;
    }
}
