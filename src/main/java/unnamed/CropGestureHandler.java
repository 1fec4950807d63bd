/*
 * Turns touch drags and changes in two-finger distance into edits of the crop rectangle, and draws
 * that rectangle with a thirds grid and edge bars. Touch-down picks the edges to move as a
 * bitmask, either by hit-testing near the edges or, with accessibility on, from the focused
 * handle; touch-move then shifts those edges. Each edit changes the fragment's cached crop rect in
 * place, keeps it around the image and inside the overlay, writes the parameters and redraws. The
 * fragment's modified flag makes the preview refresh once, when a drag or gesture ends.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

final class CropGestureHandler extends OverlayLayer {
    // Bitmask of dragged edges: 1 left, 2 right, 4 top, 8 bottom.
    private int activeHandles = 0;
    final CropFilterFragment filter;
    private final Paint gridPaint = new Paint();
    private final Paint handlePaint = new Paint();
    /**
     * Finger distance from the previous rotate callback, used to turn the absolute distance into a
     * change.
     */
    private float lastDistance;
    private final RectF tempRect = new RectF();
    /**
     * Last touch position, so each move applies only the offset since the previous one.
     */
    private final PointF touchPoint = new PointF();

    public CropGestureHandler(CropFilterFragment cropFilterFragment, ParameterOverlayView parameterOverlayView) {
        super(parameterOverlayView);
        this.filter = cropFilterFragment;
        handlePaint.setColor(-167772161);
        handlePaint.setStrokeWidth(10.0f);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setStrokeJoin(Paint.Join.MITER);
        gridPaint.setColor(-1094137656);
        gridPaint.setStrokeWidth(2.0f);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeJoin(Paint.Join.MITER);
    }

    @Override
    public final boolean onTouchDown(float f, float f2) {
        int handles = 0;
        // With accessibility on and a handle focused, the edges come from cursorTypes for that
        // handle; indices outside 0 to 7 leave no edge active.
        if (AccessibilityAnnouncer.isAccessibilityEnabled(getOverlayContext()) && this.filter.handleOverlay.getFocusedIndex() != -2) {
            int focusedIndex = this.filter.handleOverlay.getFocusedIndex();
            if (focusedIndex >= 0 && focusedIndex <= 7) {
                handles = (Integer) CropFilterFragment.cursorTypes.get(focusedIndex);
            }
        } else {
            this.tempRect.set(this.filter.cropBounds);
            // The hit area is the crop rect grown by handleSize on every side, and the four edge
            // lines are tested only inside it.
            this.tempRect.inset(-this.filter.handleSize, -this.filter.handleSize);
            if (this.tempRect.contains(f, f2)) {
                LineEquation lineEquation = new LineEquation(this.filter.cropBounds.left, this.filter.cropBounds.top, this.filter.cropBounds.left, this.filter.cropBounds.bottom);
                LineEquation lineEquation2 = new LineEquation(this.filter.cropBounds.left, this.filter.cropBounds.top, this.filter.cropBounds.right, this.filter.cropBounds.top);
                LineEquation lineEquation3 = new LineEquation(this.filter.cropBounds.right, this.filter.cropBounds.top, this.filter.cropBounds.right, this.filter.cropBounds.bottom);
                LineEquation lineEquation4 = new LineEquation(this.filter.cropBounds.left, this.filter.cropBounds.bottom, this.filter.cropBounds.right, this.filter.cropBounds.bottom);
                // Each edge within handleSize adds its bit, so a touch near a corner sets two:
                // near left and top gives 1 | 4 = 5.
                if (AppUtils.distanceToLine(lineEquation, f, f2) < ((float) this.filter.handleSize)) {
                    handles = 1;
                }
                if (AppUtils.distanceToLine(lineEquation2, f, f2) < ((float) this.filter.handleSize)) {
                    handles |= 4;
                }
                if (AppUtils.distanceToLine(lineEquation3, f, f2) < ((float) this.filter.handleSize)) {
                    handles |= 2;
                }
                if (AppUtils.distanceToLine(lineEquation4, f, f2) < ((float) this.filter.handleSize)) {
                    handles |= 8;
                }
            }
        }
        this.activeHandles = handles;
        if (handles != 0) {
            this.touchPoint.x = f;
            this.touchPoint.y = f2;
            // Marks the session as edited on the first active touch and cancels preprocessing
            // once.
            if (!this.filter.modified) {
                this.filter.modified = true;
                FilterPreviewController.cancelPreprocess();
            }
        }
        // Returns true even when no edge is hit, so the touch is always consumed.
        return true;
    }

    @Override
    public final boolean onTouchMove(float f, float f2) {
        if (this.activeHandles == 0) {
            return false;
        }
        float f3 = f - this.touchPoint.x;
        float f4 = f2 - this.touchPoint.y;
        this.touchPoint.x = f;
        this.touchPoint.y = f2;
        RectF overlayBounds = getOverlayBounds();
        RectF cropRect = this.filter.getCropRect();
        RectF imageRect = this.filter.getImageRect();
        // Moved edges are clamped so they never cut into the image: a left edge at 40 with image
        // left 50, dragged by +20, reaches 60 and is clamped back to 50.
        if ((this.activeHandles & 1) == 1) {
            cropRect.left += f3;
            cropRect.left = Math.min(imageRect.left, cropRect.left);
        }
        if ((this.activeHandles & 2) == 2) {
            cropRect.right += f3;
            cropRect.right = Math.max(imageRect.right, cropRect.right);
        }
        if ((this.activeHandles & 4) == 4) {
            cropRect.top += f4;
            cropRect.top = Math.min(imageRect.top, cropRect.top);
        }
        if ((this.activeHandles & 8) == 8) {
            cropRect.bottom += f4;
            cropRect.bottom = Math.max(imageRect.bottom, cropRect.bottom);
        }
        // The rect is then cut to the overlay bounds, so it never extends past the visible area.
        cropRect.setIntersect(cropRect, overlayBounds);
        // The parameters are rewritten after each edit so they match the moved rect before the
        // redraw.
        this.filter.writeCropParameters();
        invalidateOverlay();
        this.filter.addSessionListener(null);
        this.filter.handleOverlay.invalidateGrid();
        return true;
    }

    @Override
    public final boolean onTouchEnd() {
        if (this.filter.modified) {
            this.filter.previewController.refresh();
            this.filter.modified = false;
        }
        this.filter.announceCrop();
        this.activeHandles = 0;
        return true;
    }

    @Override
    public final boolean onRotateStart(float f, float f2, float f3, float f4) {
        this.lastDistance = f3;
        if (!this.filter.modified) {
            this.filter.modified = true;
            FilterPreviewController.cancelPreprocess();
        }
        return true;
    }

    @Override
    public final boolean onRotate(float f, float f2, float f3, float f4) {
        // Grows or shrinks by the change in finger distance: going from 200 to 240 insets by -20
        // on each side, adding 40 to both width and height.
        float f5 = f3 - this.lastDistance;
        this.lastDistance = f3;
        RectF overlayBounds = getOverlayBounds();
        RectF cropRect = this.filter.getCropRect();
        RectF imageRect = this.filter.getImageRect();
        cropRect.inset(-(f5 * 0.5f), -(f5 * 0.5f));
        // The union keeps the whole image inside the crop when the fingers pinch in.
        cropRect.union(imageRect);
        cropRect.setIntersect(cropRect, overlayBounds);
        this.filter.writeCropParameters();
        invalidateOverlay();
        this.filter.addSessionListener(null);
        this.filter.handleOverlay.invalidateGrid();
        return true;
    }

    @Override
    public final boolean onGestureEnd() {
        if (this.filter.modified) {
            this.filter.previewController.refresh();
            this.filter.modified = false;
        }
        this.filter.announceCrop();
        return true;
    }

    @Override
    public final boolean drawContent(Canvas canvas) {
        Canvas canvas2 = canvas;
        RectF cropRect = this.filter.getCropRect();
        canvas2.drawRect(cropRect, gridPaint);
        float width = cropRect.width() / 3.0f;
        float height = cropRect.height() / 3.0f;
        int i = 0;
        // i+1 runs from 1 to 3, so lines fall at one third, two thirds, and on the right and
        // bottom edges.
        while (i < 3) {
            float f = cropRect.left + (((float) (i + 1)) * width);
            canvas2.drawLine(f, cropRect.top, f, cropRect.bottom, gridPaint);
            f = cropRect.top + (((float) (i + 1)) * height);
            canvas2.drawLine(cropRect.left, f, cropRect.right, f, gridPaint);
            i++;
        }
        // Each edge bar reaches 1/16 of the longer side on both sides of the edge midpoint: a
        // 320x240 crop gives 20, so each bar is 40 px long.
        float max = 0.0625f * Math.max(cropRect.width(), cropRect.height());
        float centerX = cropRect.centerX();
        float centerY = cropRect.centerY();
        canvas2.drawLine(cropRect.left, centerY - max, cropRect.left, centerY + max, handlePaint);
        canvas2.drawLine(cropRect.right, centerY - max, cropRect.right, centerY + max, handlePaint);
        canvas2.drawLine(centerX - max, cropRect.top, centerX + max, cropRect.top, handlePaint);
        canvas2.drawLine(centerX - max, cropRect.bottom, centerX + max, cropRect.bottom, handlePaint);
        return true;
    }
}
