/*
 * Records one healing stroke per touch. onTouchDown resets the screen path and the point buffer,
 * onTouchMove extends both, and onTouchEnd packs the buffer into a sub-parameter for the owner and
 * clears both. The path is only the on-screen preview drawn during the drag, while the buffer
 * holds image-relative values. A non-null stroke marks a drag in progress; without it, move, end
 * and drawContent do nothing and consume nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.google.android.libraries.snapseed.core.FilterFactory;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.view.ParameterOverlayView;

import java.nio.ByteBuffer;

/**
 * Painting layer of the healing tool: a finger drag over the photo is drawn as it goes and, when
 * lifted, handed to {@link #owner} as one stroke, a sub-parameter of type 302 whose buffer (key
 * 2114) holds x, y (0..1 of the image) and radius (share of the image width) per point.
 */
public final class HistoryController extends OverlayLayer {
    /** Changes whenever the image behind the strokes changes. */
    public long revision;
    /** Image size in pixels. */
    public int width;
    public int height;
    public HistoryOwner owner;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Brush radius in view pixels, 16 density-independent pixels (48 on a density-3 screen). The
     * drawn line is twice as wide, so its edge matches the radius.
     */
    private final float radius;
    /**
     * Packed floats of the current drag, 12 bytes per point; null when no drag is active.
     */
    private ByteBuffer stroke;

    public HistoryController(ParameterOverlayView view) {
        super(view);
        radius = getOverlayResources().getDisplayMetrics().density * 16;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(radius * 2);
        paint.setColor(Color.argb(96, 255, 255, 255));
    }

    public void setVisible(boolean visible) {
        setActive(visible);
    }

    public void update() {
        invalidateOverlay();
    }

    private void addPoint(float x, float y) {
        RectF image = getOverlayBounds();
        // A point is dropped while the image rectangle is empty, since dividing by its zero width
        // or height would give no usable position.
        if (image.isEmpty()) {
            return;
        }
        // The buffer starts with room for 64 points and doubles when fewer than 12 bytes remain.
        // Flipping the old buffer copies only its written bytes.
        if (stroke == null || stroke.remaining() < 12) {
            ByteBuffer grown = ByteBuffer.allocate(stroke == null ? 12 * 64 : stroke.capacity() * 2);
            if (stroke != null) {
                stroke.flip();
                grown.put(stroke);
            }
            stroke = grown;
        }
        // Positions are measured from the on-screen image rectangle, so a touch at its centre
        // stores 0.5, 0.5. The radius in view pixels divided by the on-screen width becomes a
        // share of the image width.
        stroke.putFloat((x - image.left) / image.width()).putFloat((y - image.top) / image.height())
                .putFloat(radius / image.width());
    }

    @Override
    public boolean onTouchDown(float x, float y) {
        // Without an owner or a known image size, the touch is not consumed and no stroke starts.
        if (owner == null || width == 0 || height == 0) {
            return false;
        }
        stroke = null;
        path.reset();
        path.moveTo(x, y);
        addPoint(x, y);
        invalidateOverlay();
        return true;
    }

    @Override
    public boolean onTouchMove(float x, float y) {
        if (stroke == null) {
            return false;
        }
        path.lineTo(x, y);
        addPoint(x, y);
        invalidateOverlay();
        return true;
    }

    @Override
    public boolean onTouchEnd() {
        if (stroke == null) {
            return false;
        }
        // position() is the byte count written so far, always a multiple of 12. The flip and get
        // copy exactly those bytes.
        byte[] points = new byte[stroke.position()];
        stroke.flip();
        stroke.get(points);
        stroke = null;
        path.reset();
        FilterParameter recorded = FilterFactory.createFilterParameter(302);
        recorded.setParameterValue(2114, points);
        owner.addSubParameter(recorded);
        invalidateOverlay();
        return true;
    }

    @Override
    public boolean drawContent(Canvas canvas) {
        if (stroke == null) {
            return false;
        }
        canvas.drawPath(path, paint);
        return true;
    }
}
