package com.google.android.libraries.snapseed.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.apps.snapseed.views.FitImageView;

import java.util.List;

import unnamed.CropCallback;
import unnamed.GestureListener;
import unnamed.GestureTracker;
import unnamed.OverlayLayer;
import unnamed.TouchEventHandler;
import unnamed.ZoomPanController;

/**
 * Transparent view above the photo. It holds a stack of layers: it draws them bottom to top and
 * hands them touches through a {@link GestureTracker}, the last added layer first. One finger
 * gives touch start/drag/release and down/move/end, a tap a directional step (1 single, 2 double),
 * a still press a long press, and two fingers the scale/rotate gesture.
 */
public class ParameterOverlayView extends View {
    /** Sees every touch before the layers (the tool panel's handler), or null. */
    public TouchEventHandler panelTouchHandler;
    /** Sees every touch before the layers (press-and-hold compare), or null. */
    public TouchEventHandler longPressDetector;
    /**
     * When set, the photo view below (same bounds) has handles of its own: it gets first pick of
     * each touch, and the accessibility helper's virtual handles are refreshed after each gesture.
     */
    public boolean handlesEnabled;

    private final GestureTracker tracker = new GestureTracker();
    private final List<GestureListener> layers = tracker.listeners;
    private final RectF imageBounds = new RectF();
    private final RectF drawnBounds = new RectF();
    private final PointF[] gesturePoints = {new PointF(), new PointF()};
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            tracker.pendingAction = null;
            moved = true;
            PointF p = tracker.pointerPositions[0];
            tracker.dispatch(1, 0, p.x, p.y);
        }
    };
    private final float touchSlop;
    private final int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
    private View imageView;
    private ZoomPanController zoomController;
    private CropCallback accessibilityHelper;
    private int imageWidth;
    private int imageHeight;
    private boolean moved;
    private long lastTapTime;
    private final PointF lastTap = new PointF();
    private boolean imageViewTouched;

    public ParameterOverlayView(Context context) {
        this(context, null);
    }

    public ParameterOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        tracker.touchSlop = touchSlop;
    }

    /** Adds a layer on top of the others. */
    public final void addLayer(GestureListener layer) {
        addLayer(layer, layers.size());
    }

    /** Adds a layer at the given place in the stack (clamped; 0 is the bottom). */
    public final void addLayer(GestureListener layer, int index) {
        if (layer == null || layers.contains(layer)) {
            return;
        }
        layers.add(Math.max(0, Math.min(index, layers.size())), layer);
        invalidate();
    }

    public final void addOverlay(GestureListener layer) {
        addLayer(layer);
    }

    public final void removeLayer(GestureListener layer) {
        if (layers.remove(layer)) {
            invalidate();
        }
    }

    /** Removes every layer and forgets the zoom controller. */
    public final void clearLayers() {
        cancelGesture();
        layers.clear();
        zoomController = null;
        invalidate();
    }

    /** Sets the view that shows the photo under this overlay; it is redrawn when the bounds move. */
    public final void setImageView(View view) {
        imageView = view;
        invalidate();
    }

    /** Makes the controller the top layer and the source of the image bounds. */
    public final void setZoomController(ZoomPanController controller) {
        if (zoomController != null && zoomController != controller) {
            removeLayer(zoomController);
        }
        zoomController = controller;
        layers.remove(controller);
        addLayer(controller);
    }

    /** The photo is {@code width} x {@code height} pixels; the controller lays it out in this view. */
    public final void onImageSizeChanged(ZoomPanController controller, int width, int height) {
        zoomController = controller;
        imageWidth = width;
        imageHeight = height;
        invalidate();
    }

    public final void setAccessibilityHelper(CropCallback helper) {
        accessibilityHelper = helper;
        ViewCompat.setAccessibilityDelegate(this, helper);
    }

    public final void setTouchHandleHelper(CropCallback helper) {
        setAccessibilityHelper(helper);
    }

    /** The photo's rectangle in view coordinates (empty until its size and this view's are known). */
    public final RectF getImageBounds() {
        if (imageWidth > 0 && imageHeight > 0 && zoomController != null && getWidth() > 0
                && getHeight() > 0) {
            zoomController.layoutPreview(getWidth(), getHeight(), imageWidth, imageHeight, imageBounds);
        } else if (imageView instanceof FitImageView) {
            ((FitImageView) imageView).getImageRect(imageBounds);
        }
        return imageBounds;
    }

    public final RectF getImageRect() {
        return getImageBounds();
    }

    public final RectF getRect() {
        return getImageBounds();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF bounds = getImageBounds();
        for (int i = 0; i < layers.size(); i++) {
            GestureListener layer = layers.get(i);
            if (layer instanceof OverlayLayer && ((OverlayLayer) layer).active) {
                ((OverlayLayer) layer).drawContent(canvas);
            }
        }
        if (!bounds.equals(drawnBounds)) {
            drawnBounds.set(bounds);
            if (imageView != null) {
                imageView.invalidate();
            }
        }
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        if (accessibilityHelper != null && accessibilityHelper.dispatchHoverEvent(event)) {
            return true;
        }
        return super.dispatchHoverEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            imageViewTouched = handlesEnabled && imageView != null && imageView.dispatchTouchEvent(event);
        } else if (imageViewTouched) {
            imageView.dispatchTouchEvent(event);
        }
        return imageViewTouched || super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (panelTouchHandler != null) {
            panelTouchHandler.handleTouch(event);
        }
        if (longPressDetector != null) {
            longPressDetector.handleTouch(event);
        }
        GestureTracker t = tracker;
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && !t.tracking) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        t.lastEventTime = event.getEventTime();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                cancelGesture();
                t.tracking = true;
                t.pointerCount = 1;
                moved = false;
                t.setPointer(0, event.getPointerId(0), x, y);
                t.tempPoint.set(x, y);
                t.pendingAction = longPress;
                t.mainHandler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                t.dispatch(4, 0, x, y);
                t.dispatch(13, 0, x, y);
                t.dispatch(6, 0, x, y);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (t.pointerCount == 1) {
                    // A second finger turns the touch into a two-finger gesture.
                    removeLongPress();
                    moved = true;
                    t.dispatch(15, 0, x, y);
                    t.dispatch(9, 0, x, y);
                    int index = event.getActionIndex();
                    t.setPointer(1, event.getPointerId(index), event.getX(index), event.getY(index));
                    t.pointerCount = 2;
                    t.state = 1;
                    t.dispatchGesture(10, readPoints(event));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (t.pointerCount == 2) {
                    t.dispatchGesture(11, readPoints(event));
                } else if (t.pointerCount == 1) {
                    int index = event.findPointerIndex(t.pointerIds[0]);
                    if (index < 0) {
                        break;
                    }
                    x = event.getX(index);
                    y = event.getY(index);
                    if (!moved && Math.hypot(x - t.tempPoint.x, y - t.tempPoint.y) > touchSlop) {
                        moved = true;
                        removeLongPress();
                    }
                    t.setPointer(0, t.pointerIds[0], x, y);
                    t.dispatch(14, 0, x, y);
                    t.dispatch(7, 0, x, y);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (t.pointerCount == 2) {
                    t.dispatchGesture(0, gesturePoints);
                    // The remaining finger is ignored until all fingers are up.
                    t.pointerCount = 0;
                }
                break;
            case MotionEvent.ACTION_UP:
                removeLongPress();
                if (t.pointerCount == 1) {
                    t.dispatch(15, 0, x, y);
                    t.dispatch(8, 0, x, y);
                    if (!moved) {
                        onTap(x, y, event.getEventTime());
                    }
                }
                endTracking();
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelGesture();
                break;
            default:
                break;
        }
        return true;
    }

    private void onTap(float x, float y, long time) {
        boolean second = time - lastTapTime <= doubleTapTimeout
                && Math.hypot(x - lastTap.x, y - lastTap.y) <= touchSlop * 4;
        tracker.dispatch(3, second ? 2 : 1, x, y);
        lastTapTime = second ? 0 : time;
        lastTap.set(x, y);
    }

    private PointF[] readPoints(MotionEvent event) {
        for (int i = 0; i < 2; i++) {
            int index = event.findPointerIndex(tracker.pointerIds[i]);
            if (index >= 0) {
                gesturePoints[i].set(event.getX(index), event.getY(index));
                tracker.pointerPositions[i].set(gesturePoints[i]);
            }
        }
        return gesturePoints;
    }

    private void removeLongPress() {
        if (tracker.pendingAction != null) {
            tracker.mainHandler.removeCallbacks(tracker.pendingAction);
            tracker.pendingAction = null;
        }
    }

    /** Drops the touch in progress, so the next event starts a new gesture. */
    public final void cancelGesture() {
        removeLongPress();
        if (tracker.tracking) {
            if (tracker.pointerCount == 2) {
                tracker.dispatchGesture(0, gesturePoints);
            } else if (tracker.pointerCount == 1) {
                PointF p = tracker.pointerPositions[0];
                tracker.dispatch(15, 0, p.x, p.y);
                tracker.dispatch(9, 0, p.x, p.y);
            }
        }
        endTracking();
    }

    private void endTracking() {
        tracker.tracking = false;
        tracker.pointerCount = 0;
        tracker.state = 0;
        if (handlesEnabled && accessibilityHelper != null) {
            accessibilityHelper.invalidateRoot();
        }
    }
}
