/*
 * Exposes nine virtual accessibility items over a crop rectangle: eight edge and corner handles
 * and the whole area, each reported like a SeekBar whose 0–100 position comes from the crop's
 * diagonal. Touch bounds are built around cropModel's displayRect, while percentages use
 * cropModel's cropRect and image size. Scroll forward and backward actions move a handle's
 * position by 5 and convert it back into a new crop size anchored opposite the handle. A valid
 * result is written to cropView, which recomputes its display rectangle, notifies its listener,
 * redraws and invalidates that virtual item.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.SeekBar;

import j$.util.DesugarCollections;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Exposes invisible virtual items that cover the crop area handles to accessibility services.
 */
public final class TouchHandleHelper extends CropCallback {

    // Each id is a bit mask of the edges its handle moves: 1 left, 2 top, 4 right, 8 bottom.
    private static final List VIRTUAL_IDS = DesugarCollections.unmodifiableList(Arrays.asList(
            3, // top-left corner
            2, // top
            6, // top-right corner
            4, // right
            12, // bottom-right corner
            8, // bottom
            9, // bottom-left corner
            1, // left
            15 // whole crop area
    ));

    /**
     * Bounds for an unknown id; a 1x1 rect is not empty, so the touchSlop fallback leaves it
     * alone.
     */
    private static final Rect UNIT_RECT = new Rect(0, 0, 1, 1);

    private final View view;
    private final ItemDescriptionProvider descriptionProvider;
    private final CropView cropModel;
    private final CropView cropView;
    /**
     * Half-thickness of each handle's touch band, read as a pixel dimension resource.
     */
    private final int touchSlop;

    /**
     * Scratch rectangles shared across calls; each use overwrites them before reading.
     */
    private final Rect scratchRect = new Rect();
    private final RectF scratchRectF = new RectF();

    public TouchHandleHelper(View view, ItemDescriptionProvider descriptionProvider,
                      CropView cropModel, CropView cropView) {
        super(view);

        this.view = view;
        this.descriptionProvider = descriptionProvider;
        this.cropModel = cropModel;
        this.cropView = cropView;

        this.touchSlop = view.getResources().getDimensionPixelSize(2131165295);
    }

    /**
     * Hit-testing walks VIRTUAL_IDS in list order and returns the first match, so corners and
     * edges, listed before 15, win where they overlap the whole-area item; -1 means no item.
     */
    @Override
    protected final int getVirtualViewAt(float x, float y) {
        int xInt = Math.round(x);
        int yInt = Math.round(y);
        for (Iterator iterator = VIRTUAL_IDS.iterator(); iterator.hasNext(); ) {
            Integer v = (Integer) iterator.next();
            getBoundsForVirtualView(v.intValue(), scratchRect);
            if (scratchRect.contains(xInt, yInt)) {
                return v.intValue();
            }
        }
        return -1;
    }

    @Override
    protected final void getVisibleVirtualViews(List list) {
        // All nine ids are reported whatever the crop's size.
        list.addAll(VIRTUAL_IDS);
    }

    @Override
    protected final void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
        event.setContentDescription(descriptionProvider.getDescription(virtualViewId));
        event.setClassName(SeekBar.class.getName());
        event.setItemCount(100);
        // The current index is the handle's percentage, on the same scale moveHandle steps
        // through.
        event.setCurrentItemIndex(getPercentFor(virtualViewId));
    }

    @Override
    protected final void onPopulateNodeForVirtualView(int virtualViewId, xe node) {
        node.setContentDescription(descriptionProvider.getDescription(virtualViewId));
        node.setClassName(SeekBar.class.getName());
        // These three actions match the cases handled in onPerformActionForVirtualView.
        node.addAction(16);
        node.addAction(4096);
        node.addAction(8192);
        getBoundsForVirtualView(virtualViewId, scratchRect);
        node.setBoundsInParent(scratchRect);
    }

    @Override
    public final boolean onPerformActionForVirtualView(int virtualViewId, int action) {
        switch (action) {
            case 4096: // ACTION_SCROLL_FORWARD
                // Each step changes the handle's percentage by 5; moveHandle clamps to 0–100.
                moveHandle(virtualViewId, 5.0F);
                return true;
            case 8192: // ACTION_SCROLL_BACKWARD
                moveHandle(virtualViewId, -5.0F);
                return true;
            case 16: // ACTION_CLICK is consumed without changing the crop
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds a band 2*touchSlop thick centred on the matching edge or corner of the rounded
     * display rect. Edge bands stop touchSlop short of each end so the corners own them. Example:
     * display rect (100,100,500,400), touchSlop 20 gives id 1 (80,120,120,380) and id 3
     * (80,80,120,120).
     */
    protected final void getBoundsForVirtualView(int virtualViewId, Rect bounds) {
        RectF displayRect = cropModel.displayRect;
        displayRect.round(bounds);
        switch (virtualViewId) {
            case 1:
                bounds.set(bounds.left - touchSlop,
                        bounds.top + touchSlop,
                        bounds.left + touchSlop,
                        bounds.bottom - touchSlop);
                break;
            case 2:
                bounds.set(bounds.left + touchSlop,
                        bounds.top - touchSlop,
                        bounds.right - touchSlop,
                        bounds.top + touchSlop);
                break;
            case 3:
                bounds.set(bounds.left - touchSlop,
                        bounds.top - touchSlop,
                        bounds.left + touchSlop,
                        bounds.top + touchSlop);
                break;
            case 4:
                bounds.set(bounds.right - touchSlop,
                        bounds.top + touchSlop,
                        bounds.right + touchSlop,
                        bounds.bottom - touchSlop);
                break;
            case 6:
                bounds.set(bounds.right - touchSlop,
                        bounds.top - touchSlop,
                        bounds.right + touchSlop,
                        bounds.top + touchSlop);
                break;
            case 8:
                bounds.set(bounds.left + touchSlop,
                        bounds.bottom - touchSlop,
                        bounds.right - touchSlop, bounds.bottom + touchSlop);
                break;
            case 9:
                bounds.set(bounds.left - touchSlop,
                        bounds.bottom - touchSlop,
                        bounds.left + touchSlop,
                        bounds.bottom + touchSlop);
                break;
            case 12:
                bounds.set(bounds.right - touchSlop,
                        bounds.bottom - touchSlop,
                        bounds.right + touchSlop,
                        bounds.bottom + touchSlop);
                break;
            case 15:
                // The crop shrunk by touchSlop on every side, leaving its outer ring to the
                // handles.
                bounds.inset(touchSlop, touchSlop);
                break;
            default:
                bounds.set(UNIT_RECT);
                break;
        }
        // A crop too small for its bands yields an empty rect, replaced by a square about
        // touchSlop wide at its centre. Example: touchSlop 20 at centre (300,250) gives
        // (290,240,310,260).
        if (bounds.isEmpty()) {
            int mh = touchSlop;
            int cX = bounds.centerX();
            int cY = bounds.centerY();
            bounds.set(cX - mh / 2, cY - mh / 2, cX + mh / 2, cY + mh / 2);
        }
    }

    /**
     * Width over height of the displayed crop, used where no fixed aspect ratio is set
     * (aspectRatio 0).
     */
    private final float getAspectRatio() {
        RectF displayRect = cropModel.displayRect;
        return displayRect.width() / displayRect.height();
    }

    /**
     * Size whose diagonal marks 0 percent. With ratio 0 it is a 2*minSize square; otherwise, e.g.
     * minSize 50 gives 100x50 for ratio 2 and 100x200 for ratio 0.5.
     */
    private final PointF getScaledHandleSize() {
        float aR = cropModel.aspectRatio;
        float aspectRatio = aR != 0 ? aR : getAspectRatio();
        int minSize = cropModel.minSize;
        float width;
        float height;
        if (aR == 0.0F) {
            width = minSize + minSize;
            height = width;
        } else if (aspectRatio <= 1.0F) {
            width = minSize / aspectRatio;
            height = width / aspectRatio;
        } else {
            width = minSize * aspectRatio;
            height = width / aspectRatio;
        }
        return new PointF(width, height);
    }

    /**
     * Maps the crop diagonal linearly between the minimum-size diagonal (0) and the diagonal of
     * the handle's reachable region (100). Example: minimum 100, region 500, crop 300 gives
     * round(200/400*100) = 50.
     */
    private final int getPercentFor(int handle) {
        PointF scaledHandleSize = getScaledHandleSize();
        float cornerFloat = (float) Math.hypot(scaledHandleSize.x, scaledHandleSize.y);
        float cropRectFloat = (float) Math.hypot(cropModel.cropRect.width(), cropModel.cropRect.height());
        RectF handleBounds = getHandleBounds(handle);
        float radius = (float) Math.hypot(handleBounds.right - handleBounds.left, handleBounds.bottom - handleBounds.top);
        return Math.round(((cropRectFloat - cornerFloat) / (radius - cornerFloat)) * 100.0F);
    }

    /**
     * Region the crop may occupy while this handle moves: edges opposite the handle stay at the
     * crop's current edges, moved edges reach the image border, and 15 covers the whole image. A
     * new RectF is returned each call, so moveHandle may offset it; unknown ids get an empty one.
     */
    private final RectF getHandleBounds(int handle) {
        CropView cropView = cropModel;
        float imageWidth = cropView.getImageWidth();
        float imageHeight = cropView.getImageHeight();
        RectF scratchRectF = new RectF();
        RectF cropRect = cropView.cropRect;
        switch (handle) {
            case 1:
                scratchRectF.set(0.0F, 0.0F, cropRect.right, imageHeight);
                break;
            case 2:
                scratchRectF.set(0.0F, 0.0F, imageWidth, cropRect.bottom);
                break;
            case 3:
                scratchRectF.set(0.0F, 0.0F, cropRect.right, cropRect.bottom);
                break;
            case 4:
                scratchRectF.set(cropRect.left, 0.0F, imageWidth, imageHeight);
                break;
            case 6:
                scratchRectF.set(cropRect.left, 0.0F, imageWidth, cropRect.bottom);
                break;
            case 8:
                scratchRectF.set(0.0F, cropRect.top, imageWidth, imageHeight);
                break;
            case 9:
                scratchRectF.set(0.0F, cropRect.top, cropRect.right, imageHeight);
                break;
            case 12:
                scratchRectF.set(cropRect.left, cropRect.top, imageWidth, imageHeight);
                break;
            case 15:
                scratchRectF.set(0.0F, 0.0F, imageWidth, imageHeight);
                break;
            default:
                return scratchRectF;
        }
        scratchRectF.intersect(new RectF(0.0F, 0.0F, imageWidth, imageHeight));
        return scratchRectF;
    }

    private final void moveHandle(int handle, float percentDiff) {
        RectF boundsRectF;
        // With no fixed ratio (0), the new size keeps the displayed crop's width-to-height ratio.
        float aspectRatio = cropModel.aspectRatio;
        if (aspectRatio == 0.0F) {
            aspectRatio = getAspectRatio();
        }
        float percentStart = getPercentFor(handle);
        // Already at a limit and pushed further: nothing changes.
        if ((percentStart == 0.0F && Math.signum(percentDiff) < 0.0F)
                || (percentStart == 100.0F && Math.signum(percentDiff) > 0.0F)) return;
        float percentEnd = percentStart + percentDiff;
        if (percentEnd > 100.0F) {
            percentEnd = 100.0F;
        } else if (percentEnd < 0.0F) {
            percentEnd = 0.0F;
        }
        boundsRectF = getHandleBounds(handle);
        PointF scaledHandleSize = getScaledHandleSize();
        float cornerFloat = (float) Math.hypot(scaledHandleSize.x, scaledHandleSize.y);
        float radius = (float) Math.hypot(boundsRectF.right - boundsRectF.left, boundsRectF.bottom - boundsRectF.top);
        // Inverts getPercentFor: diagonal = corner + (region - corner) * percent/100, and height
        // follows from diagonal² = h²(ratio²+1). Example: corner 100, region 500, 55 percent gives
        // 320; with ratio 4/3, h = 192 and w = 256.
        float diameterF = ((radius - cornerFloat) * (percentEnd / 100.0F) + cornerFloat);
        float hF = (float) Math.sqrt((diameterF * diameterF) / (aspectRatio * aspectRatio + 1.0F));
        float wF = hF * aspectRatio;
        scratchRectF.setEmpty();
        RectF cropRectF = cropModel.cropRect;
        // Each case anchors the new rect at the side opposite the moved handle, e.g. id 3 keeps
        // the bottom-right corner, id 1 the right edge and vertical centre, 15 the centre, and
        // shifts the reachable region to the same anchor.
        switch (handle) {
            case 3:
                scratchRectF.set(cropRectF.right - wF,
                        cropRectF.bottom - hF,
                        cropRectF.right,
                        cropRectF.bottom);
                boundsRectF.offset(cropRectF.right - boundsRectF.right,
                        cropRectF.bottom - boundsRectF.bottom);
                break;
            case 1:
                scratchRectF.set(cropRectF.right - wF,
                        cropRectF.centerY() - hF / 2.0F,
                        cropRectF.right,
                        cropRectF.centerY() + hF / 2.0F);
                boundsRectF.offset(cropRectF.right - boundsRectF.right,
                        cropRectF.centerY() - boundsRectF.centerY());
                break;
            case 6:
                scratchRectF.set(cropRectF.left, cropRectF.bottom - hF, cropRectF.left + wF, cropRectF.bottom);
                boundsRectF.offset(cropRectF.left - boundsRectF.left, cropRectF.bottom - boundsRectF.bottom);
                break;
            case 4:
                scratchRectF.set(cropRectF.left,
                        cropRectF.centerY() - hF / 2.0F,
                        cropRectF.left + wF,
                        cropRectF.centerY() + hF / 2.0F);
                boundsRectF.offset(cropRectF.left - boundsRectF.left,
                        cropRectF.centerY() - boundsRectF.centerY());
                break;
            case 12:
                scratchRectF.set(cropRectF.left,
                        cropRectF.top,
                        cropRectF.left + wF,
                        cropRectF.top + hF);
                boundsRectF.offset(cropRectF.left - boundsRectF.left, cropRectF.top - boundsRectF.top);
                break;
            case 9:
                scratchRectF.set(cropRectF.right - wF, cropRectF.top, cropRectF.right, cropRectF.top + hF);
                boundsRectF.offset(cropRectF.right - boundsRectF.right, cropRectF.top - boundsRectF.top);
                break;
            case 8:
                scratchRectF.set(cropRectF.centerX() - wF / 2.0F,
                        cropRectF.top,
                        cropRectF.centerX() + wF / 2.0F,
                        cropRectF.top + hF);
                boundsRectF.offset(cropRectF.centerX() - boundsRectF.centerX(),
                        cropRectF.top - boundsRectF.top);
                break;
            case 2:
                scratchRectF.set(cropRectF.centerX() - wF / 2.0F,
                        cropRectF.bottom - hF,
                        cropRectF.centerX() + wF / 2.0F,
                        cropRectF.bottom);
                boundsRectF.offset(cropRectF.centerX() - boundsRectF.centerX(),
                        cropRectF.bottom - boundsRectF.bottom);
                break;
            case 15:
                scratchRectF.set(cropRectF.centerX() - wF / 2.0F,
                        cropRectF.centerY() - hF / 2.0F,
                        cropRectF.centerX() + wF / 2.0F,
                        cropRectF.centerY() + hF / 2.0F);
                boundsRectF.offset(cropRectF.centerX() - boundsRectF.centerX(),
                        cropRectF.centerY() - boundsRectF.centerY());
                break;
        }
        CropView model = cropModel;
        RectF scratchRectF = this.scratchRectF;
        int imageWidth = model.getImageWidth();
        int imageHeight = model.getImageHeight();
        // The resized crop rectangle would leave the image.
        if (scratchRectF.left < 0 || scratchRectF.top < 0 || scratchRectF.right > imageWidth || scratchRectF.bottom > imageHeight) {
            // Out-of-image results are announced and the crop is left unchanged.
            AccessibilityAnnouncer.announceString(view, 2131886086);
            return;
        }
        // The new rect is clipped to the shifted region, itself clipped to the image, then fitted
        // to cropView's aspect ratio before being written.
        boundsRectF.intersect(new RectF(0, 0, imageWidth, imageHeight));
        scratchRectF.intersect(boundsRectF);
        cropView.fitToAspect(cropView.aspectRatio, scratchRectF.width(), scratchRectF.height(), scratchRectF);
        // After cropRect is set, the display rect is recomputed, the listener notified, the view
        // redrawn and this handle's virtual item invalidated, so later bounds and percentage
        // queries see the new crop.
        cropView.cropRect.set(scratchRectF);
        cropView.updateDisplayRect();
        cropView.listener.onCropRectChanged();
        cropView.invalidate();
        if (cropView.callback != null) {
            cropView.callback.invalidateVirtualView(handle);
        }
    }
}
