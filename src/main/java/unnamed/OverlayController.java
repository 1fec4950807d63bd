/*
 * Draws and hit-tests the selective tool's control points, read through valueCallbacks as
 * sub-parameters positioned in 0..1 image coordinates and mapped to overlay pixels. A gesture runs
 * in order: onTouchDown picks a point and keeps its index in dragIndex, onTouchMove reports each
 * clamped position to pickerListener, and onTouchEnd resets the index and notifies
 * overlayCallback. Selection changes reach touchCallbacks, and drawContent reads the selected
 * point's active parameter from touchHandler for its ring. release drops every callback and point
 * reference, after which touch handling is refused and drawContent draws nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.view.ParameterOverlayView;

/**
 * The control points of the selective tool over the photo. A touch on a point selects it and drags
 * it; in adding mode (3) a touch elsewhere creates a point there; a tap elsewhere clears the
 * selection and a long press on a point opens its menu. The selected point carries a ring showing
 * its active parameter, and its area (key 4) is drawn while {@link #upointMode} is set.
 */
public final class OverlayController extends OverlayLayer {
    /** 4 when touches go to {@link #touchCallbacks}; touch exploration uses the grid instead. */
    public int touchMode;
    /**
     * Owner told of selection changes and asked to create points; removePoint and onLongPress also
     * cast it to the editor and tool types.
     */
    public TouchCallbacks touchCallbacks;
    /**
     * Receives each dragged point's index and its clamped 0..1 position.
     */
    public PickerListener pickerListener;
    /**
     * Source of the points: their count, each one by index, its position and its normalized size.
     */
    public ParameterValueCallbacks valueCallbacks;
    public OverlayCallbacks overlayCallback;
    public boolean touchEnabled = true;
    /** Whether the selected point's area is drawn. */
    public boolean upointMode;

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PointF screenPoint = new PointF();
    private final RectF ringBounds = new RectF();
    /**
     * Point radius in pixels, 12 dp: at density 3 it is 36 px; the selected point draws at this
     * size, others at three quarters.
     */
    private final float radius;
    /**
     * 1 edits points, 3 adds one with the next touch; onTouchDown sets it back to 1 once the point
     * exists.
     */
    private int mode = 1;
    private Object selected;
    private Object highlighted;
    /**
     * Index of the point being dragged, or -1 when no drag runs; onTouchMove and onTouchEnd act
     * only while it is set.
     */
    private int dragIndex = -1;
    private PointTouchHandler touchHandler;

    public OverlayController(ParameterOverlayView view) {
        super(view);
        radius = getOverlayResources().getDisplayMetrics().density * 12;
        ringPaint.setStyle(Paint.Style.STROKE);
        // The ring's stroke is a quarter of the point radius.
        ringPaint.setStrokeWidth(radius / 4);
        ringPaint.setColor(Color.WHITE);
    }

    /** Draws the points again. */
    public void redraw() {
        invalidateOverlay();
    }

    /** The selected point's values changed. */
    public void notifyChanged() {
        invalidateOverlay();
        if (overlayCallback != null) {
            overlayCallback.onShow();
        }
    }

    public void update() {
        notifyChanged();
    }

    /** Shows the area of a point. */
    public void applyValue(Object point) {
        setHighlightedPoint(point);
        // A null point clears both the highlight and the area drawing.
        upointMode = point != null;
        invalidateOverlay();
    }

    public void setHighlightedPoint(Object point) {
        highlighted = point;
        invalidateOverlay();
    }

    /** 1 to edit points, 3 to add one with the next touch. */
    public void setMode(int mode) {
        this.mode = mode;
        invalidateOverlay();
    }

    public void setTouchHandler(PointTouchHandler handler) {
        touchHandler = handler;
        invalidateOverlay();
    }

    public void selectPoint(Object point) {
        // Selecting the current point again does nothing, so touchCallbacks hears only real
        // changes.
        if (point == selected) {
            return;
        }
        if (point != null) {
            // A point nobody has edited yet starts on its first parameter.
            FilterParameter parameter = (FilterParameter) point;
            int[] keys = parameter.getParameterKeys();
            // The key moves to the first one only when the active key names no parameter of the
            // point; a point without keys keeps its key.
            if (!parameter.hasParameter(parameter.getActiveParameterKey()) && keys.length > 0) {
                parameter.setActiveParameterKey(keys[0]);
            }
        }
        // The previous point is kept so the callback gets both the old and the new selection.
        Object previous = selected;
        selected = point;
        if (touchCallbacks != null) {
            touchCallbacks.onSelectionChanged(previous, point);
        }
        invalidateOverlay();
    }

    public void clearSelection() {
        highlighted = null;
        selectPoint(null);
    }

    /** Takes a point out of the filter. */
    public void removePoint(Object point) {
        // Clearing first keeps selected from holding a point that is no longer in the filter.
        if (point == selected) {
            clearSelection();
        }
        ((FilterEditorActivity) touchCallbacks).filterParameter.removeSubParameters((FilterParameter) point);
        notifyChanged();
    }

    public void release() {
        touchCallbacks = null;
        pickerListener = null;
        valueCallbacks = null;
        overlayCallback = null;
        touchHandler = null;
        selected = null;
        highlighted = null;
    }

    /** Whether there are points to show (or one is about to be added). */
    @Override
    public boolean isEnabled() {
        // In adding mode the overlay stays enabled with no points, so the touch that creates the
        // first point still arrives.
        return super.isEnabled() && valueCallbacks != null
                && (mode == 3 || valueCallbacks.getSubParameterCount() > 0);
    }

    /** Maps a point given as 0..1 of the image to overlay pixels. */
    public void mapImageToScreen(float x, float y, PointF out) {
        RectF image = getOverlayBounds();
        // Example: with image bounds at left 100 and width 800, x = 0.25 maps to 100 + 200 = 300
        // px.
        out.set(image.left + x * image.width(), image.top + y * image.height());
    }

    private int findPoint(float x, float y) {
        // Searches from the last point back, so where points overlap the one drawn last, on top,
        // wins.
        for (int i = valueCallbacks.getSubParameterCount() - 1; i >= 0; i--) {
            PointF point = valueCallbacks.getPointOfParameter(valueCallbacks.getSubParameter(i));
            mapImageToScreen(point.x, point.y, screenPoint);
            // A hit counts within twice the radius, a larger target than the drawn dot.
            if (Math.hypot(x - screenPoint.x, y - screenPoint.y) <= radius * 2) {
                return i;
            }
        }
        return -1;
    }

    private boolean acceptsTouch() {
        return touchEnabled && touchMode == 4 && touchCallbacks != null && valueCallbacks != null;
    }

    @Override
    public boolean onTouchDown(float x, float y) {
        if (!acceptsTouch()) {
            return false;
        }
        dragIndex = findPoint(x, y);
        if (dragIndex >= 0) {
            selectPoint(valueCallbacks.getSubParameter(dragIndex));
            return true;
        }
        if (mode == 3) {
            RectF image = getOverlayBounds();
            // Touches outside the image add nothing; inside, the position becomes 0..1 of the
            // image, the inverse of mapImageToScreen.
            if (image.contains(x, y)) {
                Object point = touchCallbacks.createUpoint((x - image.left) / image.width(), (y - image.top) / image.height());
                // Adding mode lasts for one point only.
                mode = 1;
                selectPoint(point);
                return true;
            }
        }
        // A miss leaves dragIndex at -1, so the move and end of the same gesture are ignored.
        return false;
    }

    @Override
    public boolean onTouchMove(float x, float y) {
        if (dragIndex < 0) {
            return false;
        }
        RectF image = getOverlayBounds();
        // Clamping keeps a dragged point on the image: a finger 50 px left of an 800 px wide image
        // gives -0.0625, sent as 0.
        float pointX = Math.max(0, Math.min(1, (x - image.left) / image.width()));
        float pointY = Math.max(0, Math.min(1, (y - image.top) / image.height()));
        if (pickerListener != null) {
            pickerListener.onPickerTouched(dragIndex, pointX, pointY);
        }
        return true;
    }

    @Override
    public boolean onTouchEnd() {
        if (dragIndex < 0) {
            return false;
        }
        // Reset before notifying so the next gesture starts without a drag.
        dragIndex = -1;
        notifyChanged();
        return true;
    }

    /** A tap away from every point drops the selection. */
    @Override
    public boolean onDirectionalStep(int taps, float x, float y) {
        // Taps on a point, or with nothing selected, are left to other handlers.
        if (!acceptsTouch() || findPoint(x, y) >= 0 || selected == null) {
            return false;
        }
        clearSelection();
        return true;
    }

    @Override
    public boolean onLongPress(float x, float y) {
        // Only a UPointToolFragment owner has the point menu; any other owner gets no long-press
        // handling.
        if (!acceptsTouch() || !(touchCallbacks instanceof UPointToolFragment)) {
            return false;
        }
        int index = findPoint(x, y);
        if (index < 0) {
            return false;
        }
        UPointToolFragment tool = (UPointToolFragment) touchCallbacks;
        Object point = valueCallbacks.getSubParameter(index);
        View menu = tool.getPopupContentView();
        tool.bindPopupButton(menu.findViewById(2131296457), tool.clickListener, point);
        // This button gets no listener while the tool's clipboard is empty.
        tool.bindPopupButton(menu.findViewById(2131296448), tool.isClipboardEmpty() ? null : tool.clickListener, point);
        tool.bindPopupButton(menu.findViewById(2131296688), tool.clickListener, point);
        tool.bindPopupButton(menu.findViewById(2131296724), tool.clickListener, point);
        tool.bindPopupButton(menu.findViewById(2131296464), tool.clickListener, point);
        PointF at = valueCallbacks.getPointOfParameter(point);
        mapImageToScreen(at.x, at.y, screenPoint);
        // A new PointF is passed because screenPoint is reused by every hit test and draw.
        tool.showPopupAt(menu, new PointF(screenPoint.x, screenPoint.y));
        return true;
    }

    @Override
    public boolean drawContent(Canvas canvas) {
        if (valueCallbacks == null) {
            return false;
        }
        RectF image = getOverlayBounds();
        for (int i = 0; i < valueCallbacks.getSubParameterCount(); i++) {
            Object point = valueCallbacks.getSubParameter(i);
            PointF at = valueCallbacks.getPointOfParameter(point);
            mapImageToScreen(at.x, at.y, screenPoint);
            boolean isSelected = point == selected;
            // The area is drawn for the selected point only while upointMode is set, for the
            // highlighted one always; its radius is the normalized value times half the larger
            // image side, so 0.5 on an 800 by 600 image gives 200 px.
            if ((upointMode && isSelected) || point == highlighted) {
                pointPaint.setColor(Color.argb(80, 255, 0, 0));
                canvas.drawCircle(screenPoint.x, screenPoint.y,
                        valueCallbacks.getNormalizedPointValue(point) * Math.max(image.width(), image.height()) / 2, pointPaint);
            }
            pointPaint.setColor(isSelected ? Color.WHITE : Color.argb(160, 255, 255, 255));
            canvas.drawCircle(screenPoint.x, screenPoint.y, isSelected ? radius : radius * 0.75f, pointPaint);
            if (isSelected && touchHandler != null) {
                int active = touchHandler.getActiveIndex();
                if (active >= 0) {
                    int key = touchHandler.getParameterKey(active);
                    float min = touchHandler.getMinValue(key).floatValue();
                    float max = touchHandler.getMaxValue(key).floatValue();
                    float value = touchHandler.getValue(key).floatValue();
                    ringBounds.set(screenPoint.x - radius * 1.6f, screenPoint.y - radius * 1.6f,
                            screenPoint.x + radius * 1.6f, screenPoint.y + radius * 1.6f);
                    // The sweep is the value's share of its range, clockwise from the top: min 0,
                    // max 100, value 25 draws a quarter ring; the 1e-6 floor keeps an empty range
                    // from dividing by zero.
                    canvas.drawArc(ringBounds, -90, 360 * (value - min) / Math.max(1e-6f, max - min), false, ringPaint);
                }
            }
        }
        return true;
    }
}
