/*
 * Shows a bitmap tinted by a color filter, draws the crop region untinted over it with an overlay,
 * and lets touch or accessibility focus drag that region's edges, corners or whole body. The crop
 * lives in bitmap pixels in cropRect; onDraw fits the bitmap into the padded view through
 * imageMatrix and maps cropRect into the view-space displayRect. A drag edits startRect and copies
 * it, clamped and fitted to aspectRatio, into displayRect; on ACTION_UP the inverse matrix maps
 * displayRect back into cropRect and the listener is told. setBitmap and onLayout flag the matrix
 * for rebuilding, while setCropRect and applyAspectRatio flag displayRect for remapping.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.libraries.snapseed.util.BitmapHelper;

public final class CropView extends View {
    /**
     * Crop region in bitmap pixel coordinates; setCropRect clamps it to the bitmap, and ACTION_UP
     * overwrites it from displayRect.
     */
    public final RectF cropRect = new RectF();
    /**
     * cropRect in view coordinates with edges floored to whole pixels; during a drag it is written
     * directly, and cropRect only catches up on ACTION_UP.
     */
    public final RectF displayRect = new RectF();
    /**
     * Uniform scale followed by a translation to bitmapRect's top-left corner, rebuilt in onDraw
     * whenever bitmapChanged is set.
     */
    private final Matrix imageMatrix = new Matrix();
    /**
     * Where the scaled bitmap sits in the view; drag deltas are clamped so the dragged edges stay
     * inside it.
     */
    private final Rect bitmapRect = new Rect();
    /**
     * Set by setBitmap and onLayout; stays set until onDraw sees a non-zero view size and rebuilds
     * the matrix.
     */
    private boolean bitmapChanged;
    /**
     * True while displayRect is stale against cropRect; updateDisplayRect clears it only for a
     * non-empty cropRect.
     */
    public boolean cropChanged;
    /**
     * Selects the overlay's active state while a drag is in progress.
     */
    private boolean touching;
    public CropCallback callback;
    public Bitmap bitmap;
    /**
     * Width divided by height; zero leaves drags unconstrained.
     */
    public float aspectRatio = 0.0f;
    // Bit mask of the dragged edges: 1 left, 2 top, 4 right, 8 bottom; 15 moves the whole rect
    private int activeHandles = 0;
    /**
     * The smallest width or height that a single-edge drag can shrink the crop to.
     */
    public final int minSize;
    /**
     * How close to an edge a touch must land to grab it, and also the margin kept around the
     * bitmap for the handles.
     */
    private final int handleSize;
    /**
     * Copy of displayRect taken at ACTION_DOWN, then shifted by each clamped delta; it is the rect
     * before aspect fitting.
     */
    private final RectF startRect = new RectF();
    /**
     * Only index 0 is used: the last position at which a move was applied.
     */
    private final PointF[] touchPoints = { new PointF(), new PointF() };
    /**
     * Only index 0 is used: the pointer id recorded at ACTION_DOWN.
     */
    private final int[] pointerIds = { -1, -1 };
    /**
     * Reference area for centering a new aspect crop: the whole bitmap after setBitmap, then the
     * latest crop after each drag.
     */
    private final RectF viewRect = new RectF();
    private final Paint bitmapPaint;
    /**
     * Same settings as bitmapPaint plus a SRC_OVER color filter in the renderer's default color,
     * used to tint the whole image under the crop.
     */
    private final Paint filterPaint;
    private final CropOverlayDrawable renderer;
    private final RectF hitRect = new RectF();
    /**
     * Read once at construction; when true, handles are chosen from accessibility focus instead of
     * from the touch position.
     */
    private final boolean fallbackMode;
    public ButtonHolder listener;

    public CropView(Context context) {
        super(context, null, 0);
        setBackgroundColor(0);
        renderer = new CropOverlayDrawable(context);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Unit 1 is dp, so on a density-3 screen handleSize becomes 120 px and minSize 90 px.
        handleSize = (int) TypedValue.applyDimension(1, 40.0f, displayMetrics);
        minSize = (int) TypedValue.applyDimension(1, 30.0f, displayMetrics);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
        filterPaint = new Paint(bitmapPaint);
        filterPaint.setAntiAlias(true);
        filterPaint.setFilterBitmap(true);
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_OVER;
        filterPaint.setColorFilter(new PorterDuffColorFilter(renderer.defaultColor, mode));
        fallbackMode = AccessibilityAnnouncer.isTouchExplorationEnabled2(context);
        // Levels 0 and 1 are auto and yes, so the view joins the accessibility tree unless a
        // caller already chose another level.
        if (getImportantForAccessibility() == 0)
            setImportantForAccessibility(1);
    }

    private final boolean hasActiveHandle() {
        return activeHandles != 0;
    }

    public final int getImageHeight() {
        return bitmap.getHeight();
    }

    public final int getImageWidth() {
        return bitmap.getWidth();
    }

    /**
     * Returns the crop as fractions of the bitmap size clamped to 0..1, or an empty rect without a
     * bitmap; e.g. a 200-wide bitmap cropped from left 50 to right 150 gives x from 0.25 to 0.75.
     */
    public final RectF getCropRatioRect() {
        if (bitmap == null) {
            return new RectF();
        }

        float ratioX1 =  AppUtils.clampFloat(((float) this.cropRect.left / (float)bitmap.getWidth()), 0.0F, 1.0F);
        float ratioY1 = AppUtils.clampFloat(((float) this.cropRect.top / (float)bitmap.getHeight()), 0.0F, 1.0F);
        float ratioX2 = AppUtils.clampFloat(((float) this.cropRect.right / (float)bitmap.getWidth()), 0.0F, 1.0F);
        float ratioY2 = AppUtils.clampFloat(((float) this.cropRect.bottom / (float)bitmap.getHeight()), 0.0F, 1.0F);

        return new RectF(ratioX1, ratioY1, ratioX2, ratioY2);
    }

    /**
     * Keeps resultRect's left and top and sets right and bottom so width over height equals
     * aspectRatio. If the ratio is at least the given width over height, the width is kept and the
     * height derived; otherwise the height is kept. Wide ratios raise the width so the height
     * reaches minSize, and tall ratios raise the height so the width reaches minSize. Example:
     * ratio 2 with 100 by 80 keeps width 100 and gives height 50. A zero ratio leaves the rect
     * unchanged.
     */
    public final void fitToAspect(float aspectRatio, float minWidth, float minHeight, RectF resultRect) {
        if (aspectRatio == 0.0F)
            return;

        boolean widthBound = aspectRatio >= minWidth / minHeight;
        if (widthBound) {
            float width = minWidth;
            if (aspectRatio > 1.0F)
                width = Math.max((float) minSize * aspectRatio, width);

            resultRect.right = resultRect.left + width;
            resultRect.bottom = resultRect.top + width / aspectRatio;
        } else {
            float height = minHeight;
            if (aspectRatio < 1.0F)
                height = Math.max((float) minSize / aspectRatio, height);

            resultRect.right = resultRect.left + aspectRatio * height;
            resultRect.bottom = resultRect.top + height;
        }
    }

    /**
     * The accessibility callback gets the hover event first; the default dispatch runs only when
     * there is no callback or it returns false.
     */
    public final boolean dispatchHoverEvent(MotionEvent event) {
        return callback != null && callback.dispatchHoverEvent(event) || super.dispatchHoverEvent(event);
    }

    /**
     * Rejects zero and negative ratios, although applyAspectRatio itself also accepts zero.
     */
    public final void setAspectRatio(float value, boolean animate) {
        if (value <= 0.0F)
            throw new IllegalArgumentException("Invalid aspect ratio value");
        applyAspectRatio(value, animate);
    }

    /**
     * Stores the ratio even without a bitmap, so later drags use it. Only when animate is true and
     * the ratio is non-zero is cropRect rebuilt; with a bitmap, displayRect is always flagged for
     * remapping.
     */
    public final void applyAspectRatio(float value, boolean animate) {
        aspectRatio = value;
        if (bitmap == null)
            return;
        if (animate) {
            if (value != 0.0F) {
                // The longer side of viewRect becomes the crop's long side: viewRect 400 by 300
                // with ratio 2 gives 400 by 200, and with ratio 0.5 gives 200 by 400.
                float width = Math.max(viewRect.width(), viewRect.height());
                float ratio = aspectRatio;
                float height;
                if (ratio >= 1.0) {
                    height = width / ratio;
                } else {
                    height = width;
                    width = ratio * width;
                }

                // Shrinks both sides by the same factor when a side exceeds the bitmap, keeping
                // the ratio: 600 by 300 on a 300-wide bitmap becomes 300 by 150.
                if (width > (float) bitmap.getWidth()) {
                    height /= width / (float) bitmap.getWidth();
                    width = bitmap.getWidth();
                }

                if (height > (float) bitmap.getHeight()) {
                    width /= height / (float) bitmap.getHeight();
                    height = bitmap.getHeight();
                }

                // Centers on viewRect, then clamps the corner so the rect stays inside the bitmap.
                float left = viewRect.left + (viewRect.width() - width) / 2.0F;
                float top = viewRect.top + (viewRect.height() - height) / 2.0F;
                cropRect.set(0.0F, 0.0F, width, height);
                cropRect.offsetTo(AppUtils.clampFloat(left, 0.0F, (float) bitmap.getWidth() - width),
                        AppUtils.clampFloat(top, 0.0F, (float) bitmap.getHeight() - height));
            }
        }
        cropChanged = true;
        invalidate();
    }

    /**
     * Takes a position and a size, clamps both corners to the bitmap and flags a redraw; a bitmap
     * must be set. Example: left -10 and width 50 on a 100-wide bitmap give left 0 and right 40.
     */
    public final void setCropRect(float left, float top, float width, float height) {
        float imageWidth = (float) bitmap.getWidth();
        float imageHeight = (float) bitmap.getHeight();
        cropRect.set(AppUtils.clampFloat(left, 0.0F, imageWidth), AppUtils.clampFloat(top, 0.0F, imageHeight),
                AppUtils.clampFloat(width + left, 0.0F, imageWidth), AppUtils.clampFloat(height + top, 0.0F, imageHeight));
        cropChanged = true;
        invalidate();
    }

    /**
     * Ignores the instance already held. A new non-null bitmap resets viewRect and the crop to the
     * whole image; null only flags the change, after which drawing and touch do nothing.
     */
    public final void setBitmap(Bitmap bitmap) {
        if (this.bitmap != bitmap) {
            this.bitmap = bitmap;
            this.bitmapChanged = true;
            if (bitmap != null) {
                this.viewRect.set(0.0F, 0.0F, (float) bitmap.getWidth(), (float) bitmap.getHeight());
                setCropRect(0.0F, 0.0F, (float) bitmap.getWidth(), (float) bitmap.getHeight());
            }
        }
    }

    /**
     * Maps cropRect through imageMatrix and floors each edge. With an empty cropRect nothing
     * changes and cropChanged stays set, so the mapping is retried later.
     */
    public final void updateDisplayRect() {
        if (bitmap == null)
            return;
        if (!cropRect.isEmpty()) {
            imageMatrix.mapRect(displayRect, cropRect);
            displayRect.left = (float) Math.floor((double) displayRect.left);
            displayRect.top = (float) Math.floor((double) displayRect.top);
            displayRect.right = (float) Math.floor((double) displayRect.right);
            displayRect.bottom = (float) Math.floor((double) displayRect.bottom);
            cropChanged = false;
        }
    }

    /**
     * The matrix is rebuilt first if flagged, otherwise displayRect is remapped if stale. Then the
     * whole image is drawn tinted, the crop area is drawn again untinted inside a clip, and the
     * overlay is drawn over displayRect.
     */
    protected final void onDraw(Canvas canvas) {
        if (bitmap == null)
            return;

        // Rebuilding waits until the view has a size; until then bitmapChanged stays set.
        if (bitmapChanged) {
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            if (bitmap != null && viewWidth != 0 && viewHeight != 0) {
                int halfStrokeWidth = renderer.halfStrokeWidth;
                // Reserves on each axis the larger of the full stroke width and handleSize, so
                // handles on edges at the image border still fit in the view.
                int availableWidth = viewWidth - getPaddingLeft() - getPaddingRight()
                        - Math.max(halfStrokeWidth + halfStrokeWidth, handleSize);
                int verticalStrokeWidth = renderer.halfStrokeWidth;
                int availableHeight = viewHeight - getPaddingTop() - getPaddingBottom()
                        - Math.max(verticalStrokeWidth + verticalStrokeWidth, handleSize);
                // Scale comes from the fitted width alone and is applied to both axes: a
                // 2000-pixel-wide bitmap fitted to 500 gives 0.25. The result is centered in the
                // whole view.
                Point fittedSize = BitmapHelper.fitSize(bitmap.getWidth(), bitmap.getHeight(), availableWidth, availableHeight);
                bitmapRect.set(0, 0, fittedSize.x, fittedSize.y);
                bitmapRect.offsetTo((viewWidth - fittedSize.x) / 2, (viewHeight - fittedSize.y) / 2);
                float scale = (float) fittedSize.x / (float) bitmap.getWidth();
                imageMatrix.setScale(scale, scale);
                imageMatrix.postTranslate((float) bitmapRect.left, (float) bitmapRect.top);
                bitmapChanged = false;
                updateDisplayRect();
            }
        } else if (cropChanged) {
            updateDisplayRect();
        }
        canvas.drawBitmap(bitmap, imageMatrix, filterPaint);
        // save and restore drop the clip, so the overlay can draw handles outside displayRect.
        canvas.save();
        canvas.clipRect(displayRect);
        canvas.drawBitmap(bitmap, imageMatrix, bitmapPaint);
        canvas.restore();
        int[] state = touching ? CropOverlayDrawable.ACTIVE_STATE : CropOverlayDrawable.EMPTY_STATE;
        renderer.drawWithState(canvas, displayRect, 3, 3, state);
    }

    /**
     * A layout pass may change the view size, so the matrix is rebuilt on the next draw.
     */
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        bitmapChanged = true;
    }

    /**
     * Returns true only for events that start, continue or end a drag.
     */
    public final boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        } else {
            // Hit testing and drags read displayRect, so it must match cropRect first.
            if (cropChanged) {
                updateDisplayRect();
            }

            int actionMasked = event.getActionMasked();
            switch (actionMasked) {
                case MotionEvent.ACTION_DOWN: {
                    // 15 grabs all four edges, which moves the whole rect; this stays the result
                    // for a touch inside the crop away from every edge.
                    int handles = 15;
                    int focusedHandles = 0;
                    // With fallbackMode on, the focused virtual view id is used as the edge mask;
                    // a zero id then leaves the touch unclaimed.
                    if (callback != null && fallbackMode) {
                        focusedHandles = callback.getAccessibilityFocusedVirtualViewId();
                    }

                    if (focusedHandles == 0) {
                        if (!fallbackMode) {
                            float touchX = event.getX();
                            float touchY = event.getY();
                            hitRect.set(displayRect);
                            // Touches more than handleSize outside the crop on any side grab
                            // nothing.
                            hitRect.inset((float) (-handleSize), (float) (-handleSize));
                            if (hitRect.contains(touchX, touchY)) {
                                LineEquation leftLine = new LineEquation(displayRect.left, displayRect.top, displayRect.left, displayRect.bottom);
                                LineEquation topLine = new LineEquation(displayRect.left, displayRect.top, displayRect.right, displayRect.top);
                                LineEquation rightLine = new LineEquation(displayRect.right, displayRect.top, displayRect.right, displayRect.bottom);
                                LineEquation bottomLine = new LineEquation(displayRect.left, displayRect.bottom, displayRect.right, displayRect.bottom);
                                int edges;
                                // Each edge for which AppUtils.distanceToLine is under handleSize
                                // adds its bit: in a rect from 100 to 300 on both axes with
                                // handleSize 40, a touch at (105, 290) sets left and bottom,
                                // giving 9.
                                if (AppUtils.distanceToLine(leftLine, touchX, touchY) < (float) handleSize) {
                                    edges = 1;
                                } else {
                                    edges = 0;
                                }
                                if (AppUtils.distanceToLine(topLine, touchX, touchY) < (float) handleSize) {
                                    edges |= 2;
                                }
                                if (AppUtils.distanceToLine(rightLine, touchX, touchY) < (float) handleSize) {
                                    edges |= 4;
                                }
                                if (AppUtils.distanceToLine(bottomLine, touchX, touchY) < (float) handleSize) {
                                    edges |= 8;
                                }

                                // Opposite edges together, or a touch inside away from all edges, move the whole rect
                                if ((edges & 5) != 5 && (edges & 10) != 10
                                        && (edges != 0 || !displayRect.contains(touchX, touchY))) {
                                    handles = edges;
                                }
                            } else {
                                handles = 0;
                            }
                        } else {
                            handles = 0;
                        }
                    } else {
                        handles = focusedHandles;
                    }

                    // The drag starts from the current displayRect, and the callback is told which
                    // virtual view became active.
                    int pointerId = event.getPointerId(0);
                    float x = event.getX();
                    float y = event.getY();
                    if (handles != 0) {
                        activeHandles = handles;
                        touchPoints[0].set(x, y);
                        pointerIds[0] = pointerId;
                        startRect.set(displayRect);
                        touching = true;
                        invalidate();
                        if (callback != null) {
                            callback.invalidateVirtualView(activeHandles);
                            return true;
                        }

                        return true;
                    }

                    // Returning false on ACTION_DOWN means the rest of this gesture is not
                    // delivered to the view.
                    return false;
                }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    if (hasActiveHandle()) {
                        if (hasActiveHandle()) {
                            // Keeps the old mask so the callback can refresh that virtual view
                            // after the mask is cleared.
                            int previousHandles = activeHandles;
                            activeHandles = 0;
                            startRect.setEmpty();
                            // Maps the floored view rect back to bitmap pixels: with scale 0.25
                            // and bitmapRect.left 100, a display left of 125 gives a crop left of
                            // 100.
                            Matrix inverse = new Matrix();
                            imageMatrix.invert(inverse);
                            inverse.mapRect(cropRect, displayRect);
                            // The next aspect-ratio crop is centered on this result.
                            viewRect.set(cropRect);
                            touching = false;
                            invalidate();
                            if (listener != null) {
                                // Remaps displayRect from the new cropRect before onCropFinished
                                // runs.
                                updateDisplayRect();
                                listener.onCropFinished();
                            }

                            if (callback != null) {
                                callback.invalidateVirtualView(previousHandles);
                            }
                        }

                        return true;
                    }
                    return false;
                }
                case MotionEvent.ACTION_MOVE: {
                    // Handles the move only if the event's first pointer has the id recorded at
                    // ACTION_DOWN.
                    if (!hasActiveHandle() || pointerIds[0] != event.getPointerId(0)) {
                        return false;
                    }

                    float x = event.getX();
                    float y = event.getY();
                    if (activeHandles == 0) {
                        return true;
                    }

                    // Delta since the last applied position; touchPoints advances only when the
                    // rect moves, so motion removed by a clamp is measured again on the next
                    // event.
                    float dx = x - touchPoints[0].x;
                    float dy = y - touchPoints[0].y;
                    int handles = activeHandles;
                    RectF start = startRect;
                    boolean movesLeft = (handles & 1) != 0;
                    boolean dragsRight = (handles & 4) != 0;
                    boolean movesRight;
                    // Both horizontal edges mean a whole-rect move, clamped so neither edge leaves
                    // bitmapRect. A single edge may reach bitmapRect on the outside and must stop
                    // where the width would drop below minSize: width 100 with minSize 30 lets the
                    // left edge move right by at most 70.
                    if (movesLeft) {
                        if (dragsRight) {
                            if (dx < 0.0F) {
                                dx = Math.max(dx, (float) bitmapRect.left - start.left);
                            } else {
                                dx = Math.min(dx, (float) bitmapRect.right - start.right);
                            }
                            movesRight = true;
                        } else {
                            if (dx < 0.0F) {
                                dx = Math.max(dx, (float) bitmapRect.left - start.left);
                            } else {
                                dx = Math.min(dx, start.width() - (float) minSize);
                            }

                            movesRight = false;
                        }
                    } else if (dragsRight) {
                        if (dx < 0.0F) {
                            dx = Math.max(dx, (float) minSize - start.width());
                        } else {
                            dx = Math.min(dx, (float) bitmapRect.right - start.right);
                        }
                        movesRight = true;
                    } else {
                        movesRight = false;
                    }

                    // start is the same object as startRect, so these shifts accumulate across
                    // move events.
                    if (movesLeft) {
                        start.left += dx;
                    }

                    if (movesRight) {
                        start.right += dx;
                    }

                    boolean movedHorizontally;
                    if (movesLeft || movesRight) {
                        movedHorizontally = dx != 0.0F;
                    } else {
                        movedHorizontally = false;
                    }

                    // Same clamping rules as the horizontal pass, applied to top and bottom.
                    boolean dragsBottom = (handles & 8) != 0;
                    boolean movesTop = (handles & 2) != 0;
                    boolean movesBottom;
                    if (movesTop) {
                        if (dragsBottom) {
                            if (dy < 0.0F) {
                                dy = Math.max(dy, (float) bitmapRect.top - start.top);
                            } else {
                                dy = Math.min(dy, (float) bitmapRect.bottom - start.bottom);
                            }
                            movesBottom = true;
                        } else {
                            if (dy < 0.0F) {
                                dy = Math.max(dy, (float) bitmapRect.top - start.top);
                            } else {
                                dy = Math.min(dy, start.height() - (float) minSize);
                            }
                            movesBottom = false;
                        }
                    } else if (dragsBottom) {
                        if (dy < 0.0F) {
                            dy = Math.max(dy, (float) minSize - start.height());
                        } else {
                            dy = Math.min(dy, (float) bitmapRect.bottom - start.bottom);
                        }
                        movesBottom = true;
                    } else {
                        movesBottom = false;
                    }

                    if (movesTop) {
                        start.top += dy;
                    }

                    if (movesBottom) {
                        start.bottom += dy;
                    }

                    boolean movedVertically;
                    if (!movesTop && !movesBottom) {
                        movedVertically = false;
                    } else {
                        if (dy != 0.0F) {
                            movedVertically = true;
                        } else {
                            movedVertically = false;
                        }
                    }

                    // When neither axis moved, nothing is redrawn.
                    if (movedVertically || movedHorizontally) {
                        RectF target = displayRect;
                        boolean handleLeft = (handles & 1) != 0;
                        boolean handleRight = (handles & 4) != 0;
                        boolean handleTop = (handles & 2) != 0;
                        boolean handleBottom = (handles & 8) != 0;
                        target.set(start);
                        // A whole-rect move keeps its size, so only edge drags are refitted.
                        if (aspectRatio != 0.0F && handles != 15) {
                            // The false branch covers left, top or top-left drags: the undragged
                            // side is bounded by the room to the bitmap's top or left, and the
                            // fitted rect is shifted so its bottom-right corner stays fixed.
                            if (!handleLeft && !handleTop || handleRight || handleBottom) {
                                // The false branch covers right, bottom or bottom-right drags,
                                // anchored at the top-left that fitToAspect keeps. Example: the
                                // right edge of (100,100,250,200) with ratio 1 and
                                // bitmapRect.bottom 400 becomes 150 by 150.
                                if (!handleRight && !handleBottom || handleLeft || handleTop) {
                                    // Mixed corners fit the dragged size and keep the opposite
                                    // corner fixed: bottom-left for a top-right drag, top-right
                                    // for a bottom-left drag.
                                    if (handleRight && handleTop) {
                                        fitToAspect(aspectRatio, target.width(), target.height(), target);
                                        target.offsetTo(start.left, start.bottom - target.height());
                                    } else if (handleLeft && handleBottom) {
                                        fitToAspect(aspectRatio, target.width(), target.height(), target);
                                        target.offsetTo(start.right - target.width(), start.top);
                                    }
                                } else {
                                    float width;
                                    if (handleRight) {
                                        width = target.width();
                                    } else {
                                        width = (float) bitmapRect.right - target.left;
                                    }

                                    float height;
                                    if (handleBottom) {
                                        height = target.height();
                                    } else {
                                        height = (float) bitmapRect.bottom - target.top;
                                    }

                                    fitToAspect(aspectRatio, width, height, target);
                                }
                            } else {
                                float width;
                                if (handleLeft) {
                                    width = target.width();
                                } else {
                                    width = target.right - (float) bitmapRect.left;
                                }

                                float height;
                                if (handleTop) {
                                    height = target.height();
                                } else {
                                    height = target.bottom - (float) bitmapRect.top;
                                }

                                fitToAspect(aspectRatio, width, height, target);
                                target.offsetTo(start.right - target.width(), start.bottom - target.height());
                            }
                        } else {
                            target.set(start);
                        }

                        invalidate();
                        touchPoints[0].set(x, y);
                        if (callback != null) {
                            callback.invalidateVirtualView(activeHandles);
                        }
                    }

                    return true;
                }
                // Other actions, such as extra pointers going down, are not handled.
                default: {
                    return false;
                }
            }
        }
    }
}
