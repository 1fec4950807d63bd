/*
 * Describes a single accessibility item for the gradient overlay. It labels the item, offers
 * rotate-left and rotate-right actions, reports the image bounds as its bounds, and maps parameter
 * 2808 to a 0..100 value. The index arguments are never read, and getCount is 1. Actions go back
 * to GradientToolFragment.rotateBy, which clamps and stores the angle.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

final class RotationOverlayAdapter implements GridProvider {
    final GradientToolFragment owner;
    private final float rotationStep;

    public RotationOverlayAdapter(GradientToolFragment toolFragment) {
        super();
        this.owner = toolFragment;
        // Six degrees in radians; the rotate labels below also show 6, so the two must be changed
        // together.
        this.rotationStep = (float) Math.toRadians(6.0);
    }

    @Override
    public final int getCount() {
        return 1;
    }

    @Override
    public final CharSequence getDescription(int index) {
        GradientToolFragment toolFragment = this.owner;
        return toolFragment.getString(R.string.filter_gradient_overlay_action_gesture);
    }

    @Override
    public final void populateNode(int index, xe node) {
        GradientToolFragment gradientFrag;

        Object entry = MenuEntry.DEFAULT;
        // Must match the degrees in rotationStep, since the labels state how far each action
        // turns.
        int rotationDegrees = 6;

        Object[] rotLabelLeft = new Object[]{Integer.valueOf(rotationDegrees)};
        gradientFrag = this.owner;
        String left = gradientFrag.formatString(
                R.string.filter_gradient_overlay_action_rotate_left,
                rotLabelLeft
        );

        int leftActionId = R.id.gradient_rotate_left;
        MenuEntry leftEntry = new MenuEntry(leftActionId, left);
        node.addAction(leftEntry);


        Object[] rotLabelRight = new Object[]{Integer.valueOf(rotationDegrees)};
        gradientFrag = this.owner;
        String right = gradientFrag.formatString(
                R.string.filter_gradient_overlay_action_rotate_right,
                rotLabelRight
        );
        int rightActionId = R.id.gradient_rotate_right;
        MenuEntry rightEntry = new MenuEntry(rightActionId, right);
        node.addAction(rightEntry);
    }

    @Override
    public final void getBounds(int index, RectF outBounds) {
        GradientToolFragment gradientFrag = this.owner;
        // Copies the image bounds into outBounds instead of returning a new rectangle.
        outBounds.set(gradientFrag.parameterOverlay.getImageBounds());
    }

    @Override
    public final boolean performAction(int index, int actionId) {
        int leftActionId = R.id.gradient_rotate_left;
        boolean l = true;
        float v3;

        // Left rotates by +rotationStep and right by -rotationStep. true means the action was
        // handled; any other id returns false.
        if (actionId == leftActionId) {
            v3 = this.rotationStep;
            this.owner.rotateBy(v3);
            return l;
        }

        int rightActionId = R.id.gradient_rotate_right;
        if (actionId == rightActionId) {
            v3 = this.rotationStep;
            this.owner.rotateBy(-v3);
            return l;
        }

        return false;
    }

    @Override
    public final int getValue(int index) {
        GradientToolFragment gradientFrag = this.owner;
        FilterParameter param = gradientFrag.filterParameter;
        float minVal = param.getMinValue(2808);
        float maxVal = param.getMaxValue(2808);
        float intensity = param.getParameterFloat(2808);
        // Truncates to a whole percent of the range: with min 0, max 1 and value 0.456 it returns
        // 45.
        return (int) (((intensity - minVal) / (maxVal - minVal)) * 100.0f);
    }

    @Override
    public final boolean isEnabled(int index) {
        // Every index is reported as both enabled and selectable.
        return true;
    }

    @Override
    public final boolean isSelectable(int index) {
        return true;
    }
}
