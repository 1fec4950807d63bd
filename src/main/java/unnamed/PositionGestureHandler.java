/*
 * Turns touch gestures on the parameter overlay into changes to the gradient tool. A drag moves
 * the gradient centre, and a two-finger rotate moves, turns and rescales it by the pinch span. The
 * start handlers record the pointer position as overlay fractions, along with the current values
 * of keys 2805 to 2808. The move handlers apply the pointer change against that baseline rather
 * than step by step, so onTouchDown or onRotateStart has to come first. Every handler returns
 * false while either holder is unset.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

public final class PositionGestureHandler extends OverlayLayer {
    public ButtonHolder fragmentHolder;
    public ButtonHolder parameterHolder;
    private float startAngle;
    private float startPointerAngle;
    private float startSpan;
    private float startStrength;
    private final PointF startPoint = new PointF();
    private final PointF currentPoint = new PointF();
    private float startX;
    private float startY;
    public float minX;
    public float maxX;
    public float minY;
    public float maxY;
    public float maxStrength;

    public float minStrength;

    public PositionGestureHandler(ParameterOverlayView parameterOverlay) {
        super(parameterOverlay);
    }

    /**
     * Maps view coordinates to fractions of the overlay bounds; with left 100 and width 800, x 500
     * becomes 0.5.
     */
    private final void toNormalizedPoint(float x, float y, PointF dst) {
        RectF overlayBounds = getOverlayBounds();
        dst.set((x - overlayBounds.left) / overlayBounds.width(), (y - overlayBounds.top) / overlayBounds.height());
    }

    @Override
    public final boolean onRotate(float x, float y, float span, float angle) {
        if (parameterHolder == null || fragmentHolder == null) {
            return false;
        }
        PointF pointF = currentPoint;
        toNormalizedPoint(x, y, pointF);
        // Position follows the pointer's offset since onRotateStart, clamped to the public
        // minX..maxX and minY..maxY bounds.
        float newX = AppUtils.clampFloat(startX + (pointF.x - startPoint.x), minX, maxX);
        float newY = AppUtils.clampFloat(startY + (pointF.y - startPoint.y), minY, maxY);
        // The change in pointer angle is divided by 40 and added to the starting angle, and the
        // sum is then expressed in quarter turns.
        float turns = (angle - startPointerAngle) / 40.0f;
        float quarterTurn = ((float) Math.PI) / 2.0f;
        turns = (startAngle + turns) / quarterTurn;
        // Snap to the nearest quarter turn when close enough.
        if (Math.abs(((float) Math.round(turns)) - turns) < 0.015f) {
            // For example, 1.01 quarter turns is within 0.015 of 1, so the rotation becomes
            // exactly PI/2.
            turns = (float) Math.round(turns);
        }
        float rotation = turns * quarterTurn;
        // Lifts angles below -PI by whole turns so that the modulo below starts from a
        // non-negative value.
        while (rotation < (-Math.PI)) {
            rotation += ((float) Math.PI) * 2.0f;
        }
        // Strength scales inversely with span: start strength 0.5, start span 200 and span 400
        // give 0.25, before clamping to minStrength..maxStrength.
        float newStrength = AppUtils.clampFloat(startStrength * (startSpan / span), minStrength, maxStrength);
        GradientToolFragment gradientToolFragment = (GradientToolFragment) fragmentHolder.fragment;
        // Wrap the rotation into [-PI, PI).
        float wrappedRotation = (float) ((rotation + Math.PI) % (Math.PI * 2.0d) - Math.PI);
        gradientToolFragment.setGradient(newX, newY, wrappedRotation, newStrength);
        // The spoken description gives strength as a truncated percentage and the wrapped angle in
        // whole degrees; for example, 0.456 and PI/2 give 45 and 90.
        BaseFragment baseFragment = (BaseFragment) fragmentHolder.fragment;
        ((GradientToolFragment) baseFragment).hintHelper.announceIfChanged(baseFragment.rootView, baseFragment.getString(R.string
                .gradient_desc_overlay, (int) (100.0f * newStrength), (int) Math.toDegrees(wrappedRotation)));
        return true;
    }

    @Override
    public final boolean onRotateStart(float x, float y, float span, float angle) {
        if (parameterHolder == null || fragmentHolder == null) {
            return false;
        }
        toNormalizedPoint(x, y, startPoint);
        startSpan = span;
        startPointerAngle = angle;
        startX = parameterHolder.getFloat(2805);
        startY = parameterHolder.getFloat(2806);
        startAngle = parameterHolder.getFloat(2807);
        startStrength = parameterHolder.getFloat(2808);
        return true;
    }

    @Override
    public final boolean onTouchDown(float x, float y) {
        if (parameterHolder == null || fragmentHolder == null) {
            return false;
        }
        toNormalizedPoint(x, y, startPoint);
        startX = parameterHolder.getFloat(2805);
        startY = parameterHolder.getFloat(2806);
        return true;
    }

    @Override
    public final boolean onTouchMove(float x, float y) {
        if (parameterHolder == null || fragmentHolder == null) {
            return false;
        }
        PointF pointF = currentPoint;
        toNormalizedPoint(x, y, pointF);
        // Dragging clamps both axes to -0.5..0.5, not to the min and max fields used during
        // rotation.
        x = AppUtils.clampFloat(startX + (pointF.x - startPoint.x), -0.5f, 0.5f);
        y = AppUtils.clampFloat(startY + (pointF.y - startPoint.y), -0.5f, 0.5f);
        ((GradientToolFragment) fragmentHolder.fragment).setPosition(x, y);
        BaseFragment baseFragment = (BaseFragment) fragmentHolder.fragment;
        ((GradientToolFragment) baseFragment).hintHelper.announceIfChanged(baseFragment.rootView, baseFragment.getString(R.string
                .gradient_desc_position, (int) (100.0f * x), (int) (100.0f * y)));
        return true;
    }
}
