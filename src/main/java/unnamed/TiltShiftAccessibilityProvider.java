package unnamed;

import android.graphics.RectF;

/**
 * Exposes the tilt-shift centre as a single accessibility node that spans the whole overlay
 * area; it reads the centre as percentages of the image.
 */
final class TiltShiftAccessibilityProvider extends DefaultGridProvider {
    private final TiltShiftTool owner;

    public TiltShiftAccessibilityProvider(TiltShiftTool tool) {
        this.owner = tool;
    }

    @Override
    public int getCount() {
        return 1;
    }

    /** Keys 24 and 25 hold the centre; x 0.25 and y 0.8 read as 25 and 80. */
    @Override
    public CharSequence getDescription(int index) {
        float x = owner.filterParameter.getParameterFloat(24);
        float y = owner.filterParameter.getParameterFloat(25);
        return owner.context.getString(2131886369, Math.round(x * 100f), Math.round(y * 100f));
    }

    @Override
    public void populateNode(int index, xe node) {
    }

    @Override
    public void getBounds(int index, RectF bounds) {
        bounds.set(owner.parameterOverlay.a());
    }

    @Override
    public boolean performAction(int index, int action) {
        return false;
    }
}
