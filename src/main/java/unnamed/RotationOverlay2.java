/*
 * Turns a two-finger rotate and scale gesture into writes on a filter parameter, and draws guide
 * lines for the current angle and center. onRotateStart checks for a source, then stores the angle
 * offset, the start scale and the source center, and sets rotating. onRotate derives an angle in
 * [0, PI) and a position scaled from that stored center, writes them, and records the changed keys
 * on the editor. onGestureEnd clears rotating. onDrawBackground reads the source afresh on every
 * draw, so source must be set before drawing.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.view.ParameterOverlayView;

public final class RotationOverlay2 extends PointParameterOverlay {

    /**
     * Source center captured at rotate start; every onRotate derives the new position from this
     * snapshot rather than from the live source, so growth does not compound across events.
     */
    private final PointF centerPoint = new PointF();

    public boolean rotationEnabled = true;
    /**
     * Set only by an accepted onRotateStart and cleared by onGestureEnd; onRotate ignores events
     * while it is false.
     */
    private boolean rotating;

    /**
     * Offset between the gesture rotation and the source angle at start, in radians.
     */
    private float startAngle;
    /**
     * onRotate divides the current scale by this, so the ratio is 1 when the fingers return to
     * their starting spacing.
     */
    private float startScale;

    public ParameterTarget parameter;
    public RotationSource source;

    // Pivot of the canvas rotation
    private final PointF dialCenter = new PointF();

    /**
     * Scratch point reused by each draw to hold the source center divided by 100.
     */
    private final PointF normalizedOffset = new PointF();

    private final int tickColor;

    private final RingPainter linePainter;

    public RotationOverlay2(ParameterOverlayView overlayView) {
        super(overlayView);

        this.linePainter = new RingPainter(getOverlayResources());

        // Copies index 0 of the rotationOverlay attributes from the given style as the tick color,
        // 0 if absent; recycle hands the TypedArray back once the value is read.
        TypedArray attrs = getOverlayContext().obtainStyledAttributes(2131952010,
                OverlayStyleable.rotationOverlay);
        this.tickColor = attrs.getInt(0, 0);
        attrs.recycle();
    }

    @Override
    public boolean onRotateStart(float x, float y, float scale, float rotation) {
        // Without a source there is no angle or center to offset from, so the gesture is refused.
        if (!rotationEnabled || source == null) {
            return false;
        }

        final float rotationRads = (float) Math.toRadians(rotation);

        rotating = true;

        // Calculate the starting offset to the rotation angle
        startAngle = rotationRads + 0.0f - source.getAngle();

        // The float remainder keeps the dividend's sign, so a 90 degree gesture over a source
        // angle of 0.2 gives 1.3708, and any result lies in (-PI, PI).
        startAngle %= (float) Math.PI;
        startScale = scale;

        source.getCenter(centerPoint);

        // Update button priority, reflect our logical state
        pressed = true;
        refreshBounds(true);

        return true;
    }

    @Override
    public boolean onRotate(float x, float y, float scale, float rotation) {
        // Only handle rotations started by onRotateStart
        if (!rotating) {
            return false;
        }

        final float rotationRads = (float) Math.toRadians(rotation) + 0.0f;

        // Calculate the offset from the start angle
        float angle = rotationRads - startAngle;

        final float PI_f = (float) Math.PI;
        // Example: startAngle 0.5 and a gesture at 0 degrees give -0.5, which the next step lifts
        // to PI - 0.5, about 2.64.
        angle %= PI_f;

        // Angle must fall between 0 and PI
        if (angle < 0) {
            angle += PI_f;
        }

        // Apply a change in scale to the start position and angle parameters
        final float scaleDiff = (scale / startScale);
        // At the start scale the position works out to the centre, so a pure rotation writes the
        // angle with an unchanged position.
        if (scaleDiff > 0f) {
            // The weights come from the starting angle, not the current one: the sine of its
            // magnitude and that sine's complement to 1, swapped between axes when the source is
            // flipped.
            final float absStartRads = Math.abs(startAngle);

            final float sinAdjust = (float) Math.sin(absStartRads);
            final float cosAdjust = 1.0f - sinAdjust;
            final boolean flipped = source.isFlipped();
            final float widthAdjust = flipped ? sinAdjust : cosAdjust;
            final float heightAdjust = flipped ? cosAdjust : sinAdjust;

            float startXf;
            int startY;
            // Growth branch: x moves by 65 * widthAdjust * (ratio - 1). With center (50, 50),
            // start angle 0, no flip and ratio 1.2, widthAdjust is 1 and heightAdjust 0, giving
            // (63, 50).
            if (scaleDiff > 1.0f) {
                final float grow = scaleDiff + -1f;
                startXf = centerPoint.x + (widthAdjust * grow + 1.0f) * 65.0f + -65.0f;
                startY = (int) (centerPoint.y + (grow * heightAdjust + 1.0f) * 65.0f + -65.0f);
            } else {
                // Also taken at ratio 1, where it leaves the center unchanged; ratio 0.8 with the
                // same inputs gives x = 50 - 65 / 0.8 + 65 = 33.75, truncated to 33, and y = 50.
                final float shrink = 1.0f - scaleDiff;
                startXf = centerPoint.x - 65.0f / (1.0f - widthAdjust * shrink) + 65.0f;
                startY = (int) (centerPoint.y - 65.0f / (1.0f - shrink * heightAdjust) + 65.0f);
            }
            final int startX = (int) startXf;

            // parameter must be a FilterEditorActivity here, or the cast throws.
            final FilterEditorActivity editor = (FilterEditorActivity) parameter;
            final FilterParameter filterParameter = editor.filterParameter;

            // Each setter's boolean result decides whether key 202, 203 or 18 is added to
            // selectedIds; the angle is written in degrees.
            final boolean changedX = filterParameter.setNumericValueAndClamp(202, startX);
            final boolean changedY = filterParameter.setNumericValueAndClamp(203, startY);
            final boolean changedAngle = filterParameter.setParameterValue(18, (float) Math.toDegrees(angle));

            if (changedX) {
                ((FilterEditorActivity) parameter).selectedIds.add(202);
            }

            if (changedY) {
                ((FilterEditorActivity) parameter).selectedIds.add(203);
            }

            if (changedAngle) {
                ((FilterEditorActivity) parameter).selectedIds.add(18);
            }

            // Only a change to at least one of the three values sets the onboarding flag and calls
            // addSessionListener.
            if (changedX || changedY || changedAngle) {
                // Notify our editor to reset the commit hint
                ((FilterEditorFragment) parameter).didStartOnBoarding = true;
                editor.addSessionListener(null);
            }

            refreshBounds(false);
        }

        // Returns true even when the ratio is not positive, so such events are consumed without an
        // update.
        return true;
    }

    @Override
    protected void onDrawBackground(Canvas canvas, RectF bounds) {

        canvas.save();
        // Moves the origin to the overlay's pixel position; the restore at the end undoes this and
        // the rotation.
        canvas.translate(pixelPosition.x, pixelPosition.y);

        final float width = bounds.width();
        final float height = bounds.height();

        source.getCenter(normalizedOffset);

        // Normalize the offset vector
        normalizedOffset.x /= 100f;
        // A center of (25, 40) becomes (0.25, 0.4), which then scales the half extent below.
        normalizedOffset.y /= 100f;

        // Rotate the canvas to reflect the filter rotation angle
        canvas.rotate((float) Math.toDegrees(source.getAngle() + 0.0f), dialCenter.x, dialCenter.y);

        // Key 17 is read as an integer and divided by 100 to set the gap to the second line pair
        // or outer ring.
        final float lineSize = ((FilterEditorActivity) source).filterParameter.getParameterInteger(17) / 100f;

        // Parallel lines when flipped, otherwise lines along the offset vector
        if (source.isFlipped()) {

            // Four horizontal lines at plus and minus centerY and topY, spanning -maxDimen to 2 *
            // maxDimen; for 800 by 600 bounds, center x 0.25 and line size 0.2 this gives extent
            // 400, centerY 100 and topY 140.
            final float centerX = normalizedOffset.x;
            final float maxDimen = Math.max(width, height);
            final float extent = maxDimen * 0.5f;
            final float start = -maxDimen;
            final float end = maxDimen + maxDimen;

            final float centerY = (centerX * extent);
            final float topY = ((centerX + lineSize / 2f) * extent);

            linePainter.drawLine(canvas, start, -centerY, end, -centerY, tickColor);
            linePainter.drawLine(canvas, start, centerY, end, centerY, tickColor);
            linePainter.drawLine(canvas, start, -topY, end, -topY, tickColor);
            linePainter.drawLine(canvas, start, topY, end, topY, tickColor);

        } else {

            // Center position along the unit vector
            final float cx = normalizedOffset.x;
            final float cy = normalizedOffset.y;

            final float extent = Math.max(width, height) * 0.5f;

            final float ccx = (cx * extent);
            final float ccy = (cy * extent);

            // Inner ring in the box from (-ccx, -ccy) to (ccx, ccy).
            linePainter.drawRing(canvas, -ccx, -ccy, ccx, ccy, tickColor);

            // Normalized direction of the offset vector
            final float length = (float) Math.hypot(cx, cy);
            // Unit direction of the offset; for (0.3, 0.4) the length is 0.5, giving (0.6, 0.8).
            float laxx = cx / length;
            final float lay = cy / length;

            final float insetX = lineSize * laxx;

            // The larger component then scales both insets: with line size 0.2 the outer corner is
            // (0.3 + 0.12 * 0.8, 0.4 + 0.16 * 0.8) = (0.396, 0.528), times extent.
            laxx = laxx >= lay ? laxx : lay;

            final float dccx = cx + insetX * laxx;
            final float dccy = cy + lineSize * lay * laxx;

            linePainter.drawRing(canvas, -(dccx * extent), -(dccy * extent),
                (dccx * extent), (dccy * extent), tickColor);
        }

        canvas.restore();
    }

    @Override
    public boolean onGestureEnd() {
        // Abort pending drags, reset drag priority
        rotating = false;
        // With rotating cleared, later onRotate calls return false until the next accepted
        // onRotateStart.
        pressed = false;
        refreshBounds(true);
        return true;
    }
}
