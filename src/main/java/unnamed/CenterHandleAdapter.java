/*
 * Exposes one accessibility handle for a TiltShiftTool's center point, which it reads from filter
 * parameters 24 and 25 as fractions of the image. getDescription and getBounds both refill the
 * shared centerPoint field through readCenter before using it, so each call sees the current
 * parameter values.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

final class CenterHandleAdapter extends DefaultGridProvider {
    final TiltShiftTool tool;
    /**
     * Scratch point that each call overwrites, so it carries nothing from one call to the next.
     */
    private final PointF centerPoint = new PointF();

    public CenterHandleAdapter(TiltShiftTool tiltShiftTool) {
        super();
        this.tool = tiltShiftTool;
    }

    @Override
    public final int getCount() {
        return 1;
    }

    @Override
    public final CharSequence getDescription(int i) {
        readCenter(this.centerPoint);
        // The fractions become whole percentages: x 0.5 and y 0.25 format as 50 and 25.
        return this.tool.context.getString(2131886370, new Object[]{Integer.valueOf(Math.round(this.centerPoint.x * 100.0f)), Integer.valueOf(Math.round(this.centerPoint.y * 100.0f))});
    }

    @Override
    public final boolean performAction(int i, int i2) {
        return false;
    }

    @Override
    public final void getBounds(int i, RectF rectF) {
        readCenter(this.centerPoint);
        RectF imageBounds = this.tool.parameterOverlay.getImageBounds();
        // The half-size is created on first use from a dimension resource, in pixels, and then
        // kept on the tool.
        if (this.tool.center == null) {
            float dimensionPixelSize = (float) this.tool.getResources().getDimensionPixelSize(2131165373);
            this.tool.center = new PointF(dimensionPixelSize, dimensionPixelSize);
        }
        float width = imageBounds.left + (this.centerPoint.x * imageBounds.width());
        float height = imageBounds.top + (this.centerPoint.y * imageBounds.height());
        // Example: center (0.5, 0.25) in bounds (0,0,400,800) with half-size 24 gives point
        // (200,200) and rect (176,176,224,224).
        rectF.set(width - this.tool.center.x, height - this.tool.center.y, this.tool.center.x + width, this.tool.center.y + height);
    }

    @Override
    public final void populateNode(int i, xe nodeInfo) {
    }

    private final void readCenter(PointF pointF) {
        FilterParameter filterParameter = this.tool.filterParameter;
        pointF.set(filterParameter.getParameterFloat(24), filterParameter.getParameterFloat(25));
    }
}
