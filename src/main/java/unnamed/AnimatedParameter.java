/*
 * Draws the rotate preview by hand in onDraw rather than through the ImageView's own image matrix.
 * onDraw fits the bounding box of the image turned by value into the padded area as the frame,
 * clips to it, and draws the image turned by value plus angle, scaled by the fit and a cover
 * factor and mirrored by flipX and flipY. setRotation and setOrientation store the target and
 * either apply it at once or animate the shown values, invalidating on each frame. Nothing is
 * drawn until setSize or onSizeChanged supplies a non-zero size.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Preview of the rotate tool: the image turned by quarter turns ({@link #rotation}, shown as the
 * animated {@link #value}), mirrored by its {@link OrientationTable} state, and straightened by
 * {@link #angle} degrees, zoomed so that no empty corner shows inside the frame. A grid is drawn
 * over it in states with bit 8 set (while dragging).
 */
public class AnimatedParameter extends ImageView {
    /**
     * Checked by setRotation: while true, an animated turn is refused and returns false.
     */
    public boolean animating;
    /** Quarter-turn rotation in degrees, 0..270. */
    public float rotation;
    /** Rotation shown now; follows {@link #rotation} when animated. */
    public float value;
    /** Straightening angle in degrees. */
    public float angle;
    /**
     * setOrientation mirrors horizontally for 3 and 4 and vertically for 2 and 4; any other value
     * is drawn unmirrored.
     */
    public int orientation = 1;
    /** State whose look is shown; see {@link #setState}. */
    public int activeIndex = 3;
    /** Rotation centre in image pixels, or null for the image centre. */
    public PointF center;

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    /**
     * Alpha of the grid, 0 to 160; at 0 no grid is drawn.
     */
    private int gridAlpha;
    /**
     * Horizontal and vertical scale signs, 1 or -1 at rest; during an animated flip they pass
     * through 0, e.g. from 1 to -1 at t = 0.5 the image is squashed to a line.
     */
    private float flipX = 1;
    private float flipY = 1;
    private int width;
    private int height;
    /**
     * Kept so that a later non-animated turn can cancel it before it overwrites value.
     */
    private ValueAnimator rotationAnimator;
    private ValueAnimator stateAnimator;

    public AnimatedParameter(Context context) {
        super(context);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.WHITE);
        gridPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    /** Turns to the given degrees; false while a turn is still animating. */
    public boolean setRotation(float degrees, boolean animate) {
        // Cancelling first stops the old animator's update listener from replacing the value set
        // just below.
        if (!animate) {
            if (rotationAnimator != null) {
                rotationAnimator.cancel();
            }
            rotation = degrees;
            value = degrees;
            invalidate();
            return true;
        }
        if (animating) {
            return false;
        }
        rotation = degrees;
        // The turn always runs upward: from value 270 to 0 the end is 360, a 90-degree turn
        // forward rather than 270 back; 360 draws the same as 0.
        float end = degrees < value ? degrees + 360 : degrees;
        rotationAnimator = ValueAnimator.ofFloat(value, end).setDuration(250);
        rotationAnimator.addUpdateListener(animator -> {
            value = (Float) animator.getAnimatedValue();
            invalidate();
        });
        rotationAnimator.addListener(new ValueAnimListener(this, degrees, 0));
        rotationAnimator.start();
        return true;
    }

    /** Mirrors to the given {@link OrientationTable} state. */
    public void setOrientation(int orientation, boolean animate) {
        this.orientation = orientation;
        float toX = orientation == 3 || orientation == 4 ? -1 : 1;
        float toY = orientation == 2 || orientation == 4 ? -1 : 1;
        if (!animate) {
            flipX = toX;
            flipY = toY;
            invalidate();
            return;
        }
        // Starting from the current flips lets a flip begin from wherever an earlier one left the
        // image.
        float fromX = flipX;
        float fromY = flipY;
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(250);
        animator.addUpdateListener(a -> {
            float t = (Float) a.getAnimatedValue();
            flipX = fromX + (toX - fromX) * t;
            flipY = fromY + (toY - fromY) * t;
            invalidate();
        });
        animator.start();
    }

    public void setFlip(int orientation, boolean animate) {
        setOrientation(orientation, animate);
    }

    /** Moves from the look of state {@code from} to that of {@code to}. */
    public void setState(int from, int to) {
        // Only one state transition runs at a time.
        if (stateAnimator != null) {
            stateAnimator.cancel();
        }
        activeIndex = from;
        stateAnimator = ValueAnimator.ofFloat(0, 1).setDuration(200);
        stateAnimator.addUpdateListener(new ValueUpdateListener(this, to));
        stateAnimator.addListener(new StateAnimListener(this, to));
        stateAnimator.start();
    }

    public void applyActiveIndex() {
        gridAlpha = gridAlphaOf(activeIndex);
    }

    public void updateTransition(int from, int to, float fraction) {
        // Linear blend of the two grid alphas, e.g. from state 8 to 0 at fraction 0.25 gives 160 -
        // 160 * 0.25 = 120.
        gridAlpha = Math.round(gridAlphaOf(from) + (gridAlphaOf(to) - gridAlphaOf(from)) * fraction);
    }

    private static int gridAlphaOf(int state) {
        // Only bit 8 counts: state 9 gives 160 and state 3 gives 0.
        return (state & 8) != 0 ? 160 : 0;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setSize(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable image = getDrawable();
        if (image == null || width == 0 || height == 0) {
            return;
        }
        float imageWidth = image.getIntrinsicWidth();
        float imageHeight = image.getIntrinsicHeight();
        double turn = Math.toRadians(value);
        // Bounding box of the turned image: a 400 x 300 image at 90 degrees gives 300 x 400.
        float rotatedWidth = (float) (Math.abs(imageWidth * Math.cos(turn)) + Math.abs(imageHeight * Math.sin(turn)));
        float rotatedHeight = (float) (Math.abs(imageWidth * Math.sin(turn)) + Math.abs(imageHeight * Math.cos(turn)));
        float availableWidth = width - getPaddingLeft() - getPaddingRight();
        float availableHeight = height - getPaddingTop() - getPaddingBottom();
        // Scale that fits the turned box inside the padded area: a 300 x 400 box in a 600 x 800
        // area gives 2.
        float fit = Math.min(availableWidth / rotatedWidth, availableHeight / rotatedHeight);
        double tilt = Math.toRadians(Math.abs(angle));
        // Extra zoom so the tilted image still covers the whole frame; it is 1 at angle 0, and
        // about 1.414 for a square at 45 degrees.
        float cover = (float) Math.max(
                Math.cos(tilt) + Math.sin(tilt) * rotatedHeight / rotatedWidth,
                Math.cos(tilt) + Math.sin(tilt) * rotatedWidth / rotatedHeight);
        float centerX = getPaddingLeft() + availableWidth / 2;
        float centerY = getPaddingTop() + availableHeight / 2;
        // The frame uses only the quarter turn, so straightening never shrinks it; the tilt is
        // absorbed by cover.
        frame.set(centerX - rotatedWidth * fit / 2, centerY - rotatedHeight * fit / 2,
                centerX + rotatedWidth * fit / 2, centerY + rotatedHeight * fit / 2);

        canvas.save();
        canvas.clipRect(frame);
        // Canvas transforms apply to the drawing in reverse: the rotation centre is moved to the
        // origin, then the image is scaled and mirrored, turned, and placed at the middle of the
        // view.
        canvas.translate(centerX, centerY);
        canvas.rotate(value + angle);
        canvas.scale(fit * cover * flipX, fit * cover * flipY);
        canvas.translate(center != null ? -center.x : -imageWidth / 2, center != null ? -center.y : -imageHeight / 2);
        // Bounds are reset on each draw so that the drawable paints in image pixels, matching the
        // translation by center.
        image.setBounds(0, 0, (int) imageWidth, (int) imageHeight);
        image.draw(canvas);
        canvas.restore();

        if (gridAlpha > 0) {
            gridPaint.setAlpha(gridAlpha);
            // Five vertical and five horizontal lines split the frame into sixths.
            for (int i = 1; i < 6; i++) {
                float x = frame.left + frame.width() * i / 6;
                float y = frame.top + frame.height() * i / 6;
                canvas.drawLine(x, frame.top, x, frame.bottom, gridPaint);
                canvas.drawLine(frame.left, y, frame.right, y, gridPaint);
            }
        }
    }
}
