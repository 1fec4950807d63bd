/*
 * Turns a drag anywhere on the overlay into a value for parameter 38 along one locked axis. The
 * first move at least 10 pixels from touch-down locks the axis and records an anchor, a base value
 * read from the filter, and a slope. Later moves map the distance from the anchor through that
 * slope, clamp the result to the range and apply it negated through the editor. Touch end updates
 * the editor only if an axis was locked, then unlocks.
 */
package unnamed;

import android.graphics.PointF;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

public final class SlideOverlay extends OverlayLayer {
    private float anchorCoord;
    private int axis;
    private float baseValue;
    public ButtonHolder listener;
    private final PointF downPosition;
    private final PointF lastPosition;
    private AngleRange parameter;
    private float slope;
    private float startValue;
    private float endValue;

    public SlideOverlay(ParameterOverlayView parameterOverlayView) {
        super(parameterOverlayView);
        this.downPosition = new PointF();
        this.lastPosition = new PointF();
        this.axis = -1;
    }

    public final void setParameter(AngleRange parameter) {
        this.parameter = parameter;
        // A null parameter gives a 0 to 0 range, so the slope is 0 and every computed value clamps
        // to 0.
        this.startValue = parameter != null ? this.parameter.min : 0.0f;
        this.endValue = parameter != null ? this.parameter.max : 0.0f;
    }

    @Override
    public final boolean onTouchEnd() {
        if (this.listener != null && this.axis != -1) {
            AnimatedParameter animatedParameter = ((RotateToolFragment) this.listener.editor).getAnimatedParameter();
            if (animatedParameter != null) {
                animatedParameter.setState(3, 3);
            }
            ((RotateToolFragment) this.listener.editor).selectedIds.add(38);
        }
        this.axis = -1;
        return true;
    }

    @Override
    public final boolean onTouchDown(float f, float f2) {
        this.downPosition.set(f, f2);
        this.lastPosition.set(f, f2);
        return true;
    }

    @Override
    public final boolean onTouchMove(float f, float f2) {
        float f3 = f - this.lastPosition.x;
        float f4 = f2 - this.lastPosition.y;
        // lastPosition is not updated while unlocked, so the 10-pixel threshold (100 squared) and
        // the axis choice are both measured from the touch-down point.
        if (this.axis == -1 && AppUtils.distanceSquared(f, f2, this.lastPosition.x, this.lastPosition.y) < 100.0f) {
            return true;
        }
        boolean starting = this.axis == -1;
        if (starting) {
            // Ties go to axis 1, which follows y and the view height.
            this.axis = Math.abs(f3) > Math.abs(f4) ? 0 : 1;
        }
        boolean bl = this.axis == 1;
        // inverted negates the slope: on axis 1 when touch-down was right of centre, and on axis 0
        // when it was above centre.
        boolean inverted = bl ? this.getOverlayWidth() / 2 > this.getOverlayWidth() - this.downPosition.x : (this.getOverlayHeight() / 2 > this.downPosition.y);
        float f6 = bl ? this.downPosition.y : this.downPosition.x;
        float f7 = bl ? f2 : f;
        float f8 = bl ? (float) this.getOverlayHeight() * 0.75f : (float) this.getOverlayWidth() * 0.75f;
        if (starting) {
            this.anchorCoord = f6;
            this.baseValue = this.parameter != null ? -this.parameter.owner.filterParameter.getParameterFloat(38) : 0.0f;
            // The full range spans 75% of the view along the axis. A range of -10 to 10 on an
            // 800-pixel width gives 20 / 600, about 0.033 per pixel, so a 300-pixel drag moves the
            // value by 10.
            this.slope = (this.endValue - this.startValue) / f8;
            if (inverted) {
                this.slope = -this.slope;
            }
            if (this.listener != null) {
                AnimatedParameter animatedParameter = ((RotateToolFragment) this.listener.editor).getAnimatedParameter();
                if (animatedParameter != null) {
                    animatedParameter.setState(9, 9);
                }
            }
        } else {
            int n2 = this.parameter != null ? this.parameter.owner.filterParameter.getParameterInteger(47) : 0;
            // Parameter 47 above 0 reverses the drag direction.
            float sign = n2 <= 0 ? 1.0f : -1.0f;
            float value = AppUtils.clampFloat(this.baseValue + sign * (f7 - this.anchorCoord) * this.slope, this.startValue, this.endValue);
            // Values within 0.1 of the base are not applied, so small moves near the anchor leave
            // the parameter unchanged.
            if (Math.abs(value - this.baseValue) >= 0.1f && this.listener != null) {
                ((FilterEditorFragment) this.listener.editor).applyParameterValueChecked(38, Float.valueOf(-value), true);
            }
        }
        this.lastPosition.x = f;
        this.lastPosition.y = f2;
        return true;
    }
}
