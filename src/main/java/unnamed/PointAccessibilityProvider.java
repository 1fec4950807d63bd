/*
 * Exposes the head pose point as a single accessibility node covering the image bounds, reading
 * out both coordinates as whole percentages.
 */
package unnamed;

import android.graphics.RectF;

final class PointAccessibilityProvider extends DefaultGridProvider {
    final HeadPoseTool owner;

    public PointAccessibilityProvider(HeadPoseTool tool) {
        this.owner = tool;
    }

    @Override
    public final int getCount() {
        return 1;
    }

    @Override
    public final void populateNode(int i, xe node) {
    }

    @Override
    public final void getBounds(int i, RectF rectF) {
        rectF.set(owner.parameterOverlay.getImageBounds());
    }

    @Override
    public final CharSequence getDescription(int i) {
        HeadPoseTool tool = owner;
        // 1 - getCenterY() undoes the flip and gives parameter 1502 directly; x 0.256 reads as 26.
        return tool.context.getString(2131886372, Math.round(tool.getCenterX() * 100.0f), Math.round(100.0f *
            (1.0f - owner.getCenterY())));
    }

    @Override
    public final boolean performAction(int i, int i2) {
        return false;
    }
}
