package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.google.android.libraries.snapseed.util.BitmapHelper;
import com.google.android.libraries.snapseed.view.ParameterOverlayView;

import java.util.ArrayList;
import java.util.List;

/**
 * The ZoomPanController handles user input to either transform or clamp-to-bounds an image and
 * it basically does the following:
 * <ul>
 *   <li> Fits the image in the display.
 *   <li> Locks the image to the view bounds.
 *   <li> Handles scale gestures.
 *   <li> Draws a navigation overlay while the image overflows the view.
 * </ul>
 */
public final class ZoomPanController extends OverlayLayer implements GestureHandler {
  static {
    int unused = ConfigHolder.value;
    new AccelerateInterpolator(2.0F);
  }

  /** A list of state listeners. */
  public final List stateListeners = new ArrayList();
  /** A list of gesture listeners. */
  public final List gestureListeners = new ArrayList();
  /**
   * Padding used (in view coordinates) to provide the zooming space around the image
   * preview area.
   */
  protected final RectF padding = new RectF();
  /**
   * The image rectangle. Will be set to the fit to view rectangle upon this object valid and
   * ready.
   */
  public final RectF imageRect = new RectF();
  /** The view bounds. */
  public float viewWidth;
  /** The view bounds. */
  public float viewHeight;
  /** The image bounds (not in the view coordinate system). */
  protected float imageWidth;
  /** The image bounds (not in the view coordinate system). */
  protected float imageHeight;
  /** The width of the image rectangle when it is fit inside the padded view. */
  public float fitWidth;
  /** Whether a restored zoom state still has to be applied. */
  protected boolean pendingRestore;
  /** The pending scale. */
  public float pendingScale;
  /** The pending focus point. */
  public PointF pendingPivot;
  /** Minimum allowed image scale. */
  public float minScale = 1;
  /** Maximum allowed image scale. */
  public float maxScale = 10;
  /** A temporary matrix. */
  private final Matrix transformMatrix = new Matrix();
  /** Scratch rectangle. */
  private final RectF scratchRect = new RectF();
  /** The bounds of the navigation overlay. */
  public final RectF overlayRect = new RectF();
  /** Whether or not the overlay is currently shown in case of overflow. */
  public boolean overlayShown;
  /** Whether or not the image is being positioned through the overlay. */
  private boolean gestureActive;
  /** Touch slop. */
  private final float touchSlop;
  /** Whether the pinch distance is still within the touch slop. */
  private boolean pointerDown;
  /** The reference point. */
  private final PointF lastTouch = new PointF();
  /** The reference pinch distance. */
  private float startDistance;
  /** The preview rectangle in normalized coordinates (range [0.0f, 1.0f]). */
  private final RectF previewRect = new RectF();
  /** Area where to lay out the overlay preview. */
  private final Point previewSize = new Point();
  /** A flag set to true if touch exploration is enabled. */
  private final boolean touchExplorationEnabled;
  /** The width of the overlay in view coordinates. */
  private final int thumbWidth;
  /** The height of the overlay in view coordinates. */
  private final int thumbHeight;
  /** Margin around overlay. */
  private final int edgeMargin;
  /** Paints for the overlay. */
  private final BorderPaints overlayPainter;
  /** Whether or not the running UI is in RTL mode. */
  private final boolean isRtl;
  /** Whether or not the controller is locked for user input. */
  public boolean locked;
  /** The animator for animating zoom. */
  private ValueAnimator zoomAnimator;

  /** Initializes the zoom controller with the hosting view. */
  public ZoomPanController(ParameterOverlayView view) {
    super(view);
    Context context = getOverlayContext();
    AccessibilityManager am =
        (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    // Read once at construction, so isEnabled does not follow accessibility changes made while
    // this controller exists.
    touchExplorationEnabled = am.isEnabled() && am.isTouchExplorationEnabled();
    Resources res = view.getResources();
    DisplayMetrics dm = res.getDisplayMetrics();
    // 160 dp converted to pixels and rounded; on a display density of 2.0 this gives 320 px. Width
    // and height are equal, so the overlay area starts square.
    thumbWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, dm));
    thumbHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, dm));
    edgeMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm));
    touchSlop = res.getDimension(R.dimen.slotted_seek_bar_touch_slope);
    overlayPainter = new BorderPaints(view.getContext());
    isRtl = DimensionsHelper.isRtl(getOverlayContext());
  }

  /** Removes the vertical padding from the input. */
  private final float subtractVerticalPadding(float value) {
    return value - padding.top - padding.bottom;
  }

  /** Removes the horizontal padding from the input. */
  private final float subtractHorizontalPadding(float value) {
    return value - padding.left - padding.right;
  }

  /**
   * Fits the current image rectangle into the view again.
   */
  public final void refit() {
    // Preconditions.
    if (!isReady()) {
      return;
    }

    fitInto(viewWidth, viewHeight, imageWidth, imageHeight, imageRect);
    fitWidth = imageRect.width();
    if (overlayShown) {
      invalidateOverlay();
    }
  }

  /**
   * Zoom is relative to the fit-to-view width, not to raw image pixels: fitWidth 800 with
   * imageRect 1600 wide gives 2. Before layout it reports the pending restored scale, or 1.
   */
  public final float getZoom() {
    if (isReady() && fitWidth > 0) {
      return imageRect.width() / fitWidth;
    } else if (pendingScale > 0) {
      return pendingScale;
    }
    return 1;
  }

  public final void addGestureListener(LongPressController listener) {
    gestureListeners.add(listener);
  }

  public final void addStateListener(OverlayCallbacks listener) {
    stateListeners.add(listener);
  }

  /**
   * Removes all listeners.
   */
  public final void clearListeners() {
    stateListeners.clear();
    gestureListeners.clear();
  }

  /**
   * Reads previously saved zoom state. This state will be restored when the image gets prepared
   * at {@link ZoomPanController#layoutPreview}.
   */
  public final void restoreZoom(Bundle extras) {
    // With touch exploration active no saved zoom is restored and the image is refit. Scale and
    // pivot are kept only as a pair; if either is missing, both are cleared.
    if (extras != null && !AccessibilityAnnouncer.isTouchExplorationEnabled2(getOverlayContext())) {
      pendingScale = extras.getFloat("zoom_scale_extra", 0);
      pendingPivot = extras.getParcelable("zoom_position_extra");
      if (pendingScale != 0 && pendingPivot != null) {
        // Forces the next layoutPreview to run even when the view and image sizes have not
        // changed.
        pendingRestore = true;
        invalidateOverlay();
      } else {
        pendingScale = 0;
        pendingPivot = null;
      }
    } else {
      refit();
    }
  }

  public final void saveZoomToIntent(Intent intent) {
    // Nothing is written while the image is within 4 px of the fit width, so a later restore falls
    // back to the fit rectangle.
    if (isNearFit()) {
      return;
    }
    // This scale is shown width over raw image width, not getZoom; layoutPreview multiplies the
    // raw size by it. A 4000 px image shown 2000 px wide saves 0.5.
    intent.putExtra("zoom_scale_extra", currentScale());
    intent.putExtra("zoom_position_extra", getCenterRatio());
  }

  public final void saveZoomToBundle(Bundle extras) {
    if (isNearFit()) {
      return;
    }
    extras.putFloat("zoom_scale_extra", currentScale());
    extras.putParcelable("zoom_position_extra", getCenterRatio());
  }

  private final float currentScale() {
    return imageRect.width() / this.imageWidth;
  }

  private final PointF getCenterRatio() {
    // The view center as a fraction of the image rectangle; it leaves [0, 1] when the center is
    // off the image. View 1000 wide, left -500, width 2000 gives (500 + 500) / 2000 = 0.5.
    float cx = (viewWidth / 2 - imageRect.left) / imageRect.width();
    float cy = (viewHeight / 2 - imageRect.top) / imageRect.height();
    return new PointF(cx, cy);
  }

  public final boolean isNearFit() {
    return Math.abs(imageRect.width() - fitWidth) <= 4;
  }

  public final void setPadding(float left, float top, float right, float bottom) {
    padding.set(left, top, right, bottom);
    refit();
  }

  @Override
  public final boolean isEnabled() {
    // No overlay indicator hint for touch exploration mode.
    return !touchExplorationEnabled && this.enabled;
  }

  /** Reallocates data when a new image is available or the view bounds change. */
  @Override
  public final void layoutPreview(
      float viewWidth, float viewHeight, float imageWidth, float imageHeight, RectF outRect) {
    // When sizes are unchanged and nothing is pending, the block below is skipped, but outRect is
    // still refreshed from imageRect.
    cni.x(outRect != null, "Invalid outPreviewRect reference");
    // Early out if this is a no-op.
    if (!pendingRestore
        && viewWidth == this.viewWidth
        && viewHeight == this.viewHeight
        && imageWidth == this.imageWidth
        && imageHeight == this.imageHeight) {} else {
      this.viewWidth = viewWidth;
      this.viewHeight = viewHeight;
      this.imageWidth = imageWidth;
      this.imageHeight = imageHeight;
      // Fit the image in the new view bounds.
      fitInto(viewWidth, viewHeight, imageWidth, imageHeight, imageRect);
      // Taken from the fit rectangle before a pending scale replaces imageRect, so getZoom stays
      // relative to the fit.
      fitWidth = imageRect.width();
      // Apply pending rectangle.
      if (pendingScale > 0) {
        imageRect.set(0, 0, imageWidth * pendingScale, imageHeight * pendingScale);
        // Inverse of getCenterRatio: puts the saved pivot fraction at the view center.
        imageRect.offset(
            viewWidth / 2 - imageRect.width() * pendingPivot.x,
            viewHeight / 2 - imageRect.height() * pendingPivot.y);
        // A restored zoom below minScale is replaced by the fit rectangle scaled around the view
        // center.
        if (getZoom() < minScale) {
          resetRect(imageRect);
          scaleRect(minScale, imageRect);
        }
        clampRect(imageRect);
        pendingScale = 0;
        pendingPivot = null;
      }
      // Update the view if needed.
      if (pendingRestore || overlayShown) {
        invalidateOverlay();
      }
      // Cleared only after the check above, so a restore always triggers one redraw.
      pendingRestore = false;
    }
    outRect.set(imageRect);
  }

  /** Executes the notifications to the gesture listeners. */
  private final void notifyGesture(int action, boolean overflow) {
    // Propagate to current gesture handlers.
    for (Object element : gestureListeners) {
      LongPressController listener = (LongPressController) element;
      switch (action) {
        case 1:
          listener.cancel();
          break;
        case 2:
          listener.reset();
          break;
        default:
          listener.setLongPressEnabled(overflow);
          break;
      }
    }
  }

  /**
   * Executes the notifications to the zoom state listeners.
   *
   * @param state the current zoom state
   */
  public final void notifyState(int state) {
    // 1 shows, 2 hides, 3 dismisses, and any other value (4 is used) resets. For 2 and 3 the
    // overlay is invalidated once per listener, and not at all when there are no listeners.
    for (Object element : stateListeners) {
      OverlayCallbacks listener = (OverlayCallbacks) element;
      switch (state) {
        case 1:
          listener.onShow();
          break;
        case 2:
          if (overlayShown || isOverflowing()) {
            invalidateOverlay();
          }
          listener.onHide();
          break;
        case 3:
          if (overlayShown || isOverflowing()) {
            invalidateOverlay();
          }
          listener.onDismiss();
          break;
        default:
          listener.onReset();
          break;
      }
    }
  }

  /**
   * Fit the image rect inside the padded view rectangle.
   *
   * @param viewWidth the view rectangle.
   * @param viewHeight the view rectangle.
   * @param imageWidth the raw image size.
   * @param imageHeight the raw image size.
   */
  private final void fitInto(
      float viewWidth, float viewHeight, float imageWidth, float imageHeight, RectF outRect) {
    // to view-coordinate
    float viewWidth1 = subtractHorizontalPadding(viewWidth);
    float viewHeight1 = subtractVerticalPadding(viewHeight);
    // The fit scale is capped at 1.5 so small images are not enlarged further. Padded view
    // 1000x800 and image 400x300 give min(2.5, 2.67) = 2.5, capped to 1.5: a 600x450 rectangle
    // with left = padding.left + 200. Sizes are truncated to whole pixels.
    float scale = Math.min(viewWidth1 / imageWidth, viewHeight1 / imageHeight);
    float sX = Math.min(scale, 1.5F);
    int sW = (int) (sX * imageWidth);
    int sH = (int) (sX * imageHeight);
    outRect.left = padding.left + (viewWidth1 - sW) / 2;
    outRect.top = padding.top + (viewHeight1 - sH) / 2;
    outRect.right = outRect.left + sW;
    outRect.bottom = outRect.top + sH;
    // An empty overlay rectangle makes drawContent lay out the overlay again.
    overlayRect.setEmpty();
  }

  /** Starts positioning the image through the overlay when it is touched. */
  @Override
  public final void onScrollAdjust(float dX, float dY) {
    // The arguments are a touch point. This acts only when the touch lands on the overlay while
    // the image overflows; the image is then animated so the touched spot is centered.
    if (!isOverflowing() || !overlayRect.contains(dX, dY)) {
      return;
    }
    gestureActive = true;
    notifyGesture(1, false);
    scratchRect.set(imageRect);
    centerRectOn(scratchRect, overlayRect, dX, dY);
    clampRect(scratchRect);
    animateTo(scratchRect);
  }

  @Override
  public final boolean onDirectionalStep(int direction, float cX, float cY) {
    // Direction 1 only ends overlay positioning. Any other direction toggles between the fit view
    // and a 4x zoom around (cX, cY).
    if (direction == 1) {
      return endGesture();
    }
    // Cancel touch.
    endGesture();
    // Toggle between the fit view and a zoom around the given point.
    if (getZoom() > 1) {
      resetRect(scratchRect);
    } else {
      scratchRect.set(imageRect);
      transformRect(scratchRect, 0, 0, cX, cY, 4);
      clampRect(scratchRect);
    }
    animateTo(scratchRect);
    notifyState(4);
    return true;
  }

  /**
   * Centers the rectangle to p. Note that center can be out of rectangle bounds.
   *
   * @param rect the rectangle to offset
   * @param bounds fixed bounds within which {@code p} is transformed in relative
   *               coordinates
   * @param pX the location to center
   * @param pY this location to center
   */
  private final void centerRectOn(RectF rect, RectF bounds, float pX, float pY) {
    // absolute to relative coordinates
    float percX = (pX - bounds.left) / bounds.width();
    float percY = (pY - bounds.top) / bounds.height();
    // clamp to [0, 1]
    percX = MathUtil.clampFloat(percX, 0, 1);
    percY = MathUtil.clampFloat(percY, 0, 1);
    // place at (cx, cy)
    float cx = viewWidth / 2 - rect.width() * percX;
    float cy = viewHeight / 2 - rect.height() * percY;
    rect.offsetTo(cx, cy);
  }

  /**
   * Ends positioning through the overlay on a long press.
   *
   * @param x the view-coordinate X.
   * @param y the view-coordinate Y.
   * @return {@literal true} if processed; {@literal false} otherwise.
   */
  @Override
  public final boolean onLongPress(float x, float y) {
    return endGesture();
  }

  @Override
  public final boolean onScaleStart(float px1, float py1, float px2, float py2) {
    // Preconditions.
    if (locked) {
      return false;
    }
    // Reset when a new scale gesture starts.
    endGesture();
    // Save last contact point.
    lastTouch.set(px1, py1);
    // Initialize the reference distance.
    startDistance = MathUtil.distance(px1, py1, px2, py2);
    pointerDown = true;
    notifyState(1);
    return true;
  }

  @Override
  public final boolean onScale(float px1, float py1, float px2, float py2) {
    // Preconditions.
    if (locked) {
      return false;
    }
    float distance = MathUtil.distance(px1, py1, px2, py2);
    // Start scaling once the pinch distance exceeds the touch slop.
    if (pointerDown) {
      float diff = distance - startDistance;
      if (Math.abs(diff) > touchSlop) {
        startDistance = distance;
        pointerDown = false;
      }
    }
    // Apply the transformation.
    if (pointerDown) {
      // Scale 0 makes transformRect skip scaling and only translate.
      transformRect(imageRect, px1 - lastTouch.x, py1 - lastTouch.y, 0, 0, 0);
    } else {
      // The factor is incremental against the previous event: 220 after 200 scales by 1.1 around
      // the first pointer.
      transformRect(
          imageRect,
          px1 - lastTouch.x,
          py1 - lastTouch.y,
          px1,
          py1,
          distance / startDistance);
      startDistance = distance;
    }
    // Save last contact point.
    lastTouch.set(px1, py1);
    notifyState(2);
    return true;
  }

  @Override
  public final boolean onGestureEnd() {
    // Preconditions.
    if (locked) {
      return false;
    }
    // Snap back into the allowed zoom range.
    notifyState(3);
    snapToLimits();
    return true;
  }

  @Override
  public final boolean onTouchDown(float px, float py) {
    // Preconditions.
    if (!gestureActive) {
      // Touch down and move only apply while overlay positioning set up by onScrollAdjust is
      // active.
      return false;
    }
    cancelAnimation();
    notifyState(1);
    return true;
  }

  @Override
  public final boolean onTouchMove(float px, float py) {
    // Preconditions.
    if (!gestureActive) {
      return false;
    }
    // Reposition the image rectangle according to the touch on the overlay.
    centerRectOn(imageRect, overlayRect, px, py);
    clampRect(imageRect);
    notifyState(2);
    return true;
  }

  @Override
  public final boolean onTouchEnd() {
    // Snapping happens only when overlay positioning was active.
    if (!endGesture()) {
      return false;
    }
    notifyState(3);
    snapToLimits();
    return true;
  }

  /** Draws the navigation overlay while the image overflows the view. */
  @Override
  public final boolean drawContent(Canvas c) {
    // Show overlay if needed.
    boolean showRequested = isOverflowing();
    // Listeners hear only when overflow visibility changes, not on every frame.
    if (showRequested != overlayShown) {
      notifyGesture(3, showRequested);
    }
    if (!showRequested) {
      overlayShown = false;
      return false;
    }
    // Overlay setup.
    if (overlayRect.isEmpty()) {
      float scale = Math.max(thumbWidth, thumbHeight);
      int mapWidth = Math.round(imageWidth * scale);
      int mapHeight = Math.round(imageHeight * scale);
      BitmapHelper.fitSizeInto(
          mapWidth,
          mapHeight,
          thumbWidth,
          thumbHeight,
          previewSize);
      overlayRect.set(0, 0, previewSize.x, previewSize.y);
      // Place the overlay.
      float posX = isRtl ? viewWidth - overlayRect.width() - edgeMargin : edgeMargin;
      float posY = viewHeight - overlayRect.height() - edgeMargin + 0;
      overlayRect.offsetTo(posX, posY);
    }
    // Turns the visible view area into fractions of imageRect. Left -500, width 2000 and view 1000
    // give 0.25 to 0.75.
    previewRect.set(0, 0, viewWidth, viewHeight);
    previewRect.offset(-imageRect.left, -imageRect.top);
    // measure the map/image proportion
    float fx = 1f / imageRect.width();
    float fy = 1f / imageRect.height();
    previewRect.left *= fx;
    previewRect.right *= fx;
    previewRect.top *= fy;
    previewRect.bottom *= fy;
    // Draw the overlay.
    // save, clip and draw
    BorderPaints painter = overlayPainter;
    c.save();
    c.clipRect(overlayRect);
    c.drawRect(overlayRect, painter.maskPaint);
    c.drawRect(overlayRect, painter.guidePaint);
    painter.boundsRect.set(overlayRect);
    float borderWidth = painter.strokeWidth;
    painter.boundsRect.inset(borderWidth, borderWidth);
    float innerWidth = painter.boundsRect.width();
    float innerHeight = painter.boundsRect.height();
    // Map the visible area into the overlay.
    painter.clipRect.set(
        previewRect.left * innerWidth,
        previewRect.top * innerHeight,
        previewRect.right * innerWidth,
        previewRect.bottom * innerHeight);
    painter.clipRect.offset(painter.boundsRect.left, painter.boundsRect.top);
    // Keeps the viewport marker inside the border when the view extends past the image.
    painter.clipRect.intersect(painter.boundsRect);
    c.drawRect(painter.clipRect, painter.accentFillPaint);
    float halfBorder = painter.strokeWidth / 2;
    // Inset by half the border so the stroke stays inside the filled area.
    painter.clipRect.inset(halfBorder, halfBorder);
    c.drawRect(painter.clipRect, painter.accentStrokePaint);
    c.restore();
    overlayShown = true;
    return true;
  }

  private final void animateTo(RectF target) {
    // Pre-conditions.
    if (imageRect.equals(target)) {
      return;
    }
    // Copies are taken because callers pass scratchRect, which is reused later.
    RectF targetRect = new RectF(target);
    RectF sourceRect = new RectF(imageRect);
    cancelAnimation();
    // Build the animator.
    zoomAnimator = ValueAnimator.ofFloat(0, 1);
    zoomAnimator.setInterpolator(new DecelerateInterpolator(1.5F));
    zoomAnimator.addUpdateListener(
        new RectAnimationUpdater(this, sourceRect, targetRect)
    );
    zoomAnimator.addListener(new OverlayAnimatorListener(this, 1));
    zoomAnimator.start();
  }

  /**
   * Ends positioning through the overlay. Return true if the state changes.
   */
  private final boolean endGesture() {
    if (!gestureActive) {
      return false;
    }
    gestureActive = false;
    notifyGesture(2, false);
    return true;
  }

  private final void cancelAnimation() {
    if (zoomAnimator == null) {
      return;
    }
    if (zoomAnimator.isRunning()) {
      zoomAnimator.cancel();
    }
    // Detaching update listeners stops the old animator from moving imageRect.
    zoomAnimator.removeAllUpdateListeners();
    zoomAnimator = null;
  }

  /**
   * Checks if the controller can detect scale event properly.
   *
   * @return true if the view and image sizes are set; false otherwise.
   */
  private final boolean isReady() {
    return viewWidth > 0 && viewHeight > 0 && imageWidth > 0 && imageHeight > 0;
  }

  /**
   * Scales the rectangle according to the scale factor and the display center.
   *
   * @param scale the scale factor
   */
  private final void scaleRect(float scale, RectF out) {
    float cx = viewWidth / 2f;
    float cy = viewHeight / 2f;
    transformMatrix.setScale(scale, scale, cx, cy);
    transformMatrix.mapRect(out);
  }

  /**
   * Checks if the image rectangle is bigger than the view rectangle.
   *
   * @return true if the image rectangle is bigger than the view rectangle.
   */
  private final boolean isOverflowing() {
    // Compares against the full view size, not the padded area.
    return imageRect.width() > viewWidth || imageRect.height() > viewHeight;
  }

  /**
   * Applies a translation and a scale around (cX, cY) to the input rectangle in place.
   */
  private final void transformRect(RectF outRect, float tX, float tY, float cX, float cY,
      float scale) {
    // Pre-conditions.
    if (!isReady()) {
      return;
    }
    // Translation is applied before scaling. A scale of zero or less skips scaling.
    if (tX != 0 || tY != 0) {
      outRect.offset(tX, tY);
    }
    if (scale > 0) {
      transformMatrix.setScale(scale, scale, cX, cY);
      transformMatrix.mapRect(outRect);
    }
  }

  /**
   * Moves the rectangle so that it stays within the view bounds, clear of the overlay.
   *
   * @param outRect the rectangle to adjust in place.
   */
  public final void clampRect(RectF outRect) {
    // Pre-conditions.
    if (!isReady()) {
      return;
    }
    // Compute the right bounds of the available drawing area.
    float boundRight = viewWidth;
    // Compute the lower bounds of the available drawing area.
    float boundDown = viewHeight;
    // Compute the left bounds of the available drawing area.
    float boundLeft = 0;
    // While overflowing, the bounds shrink so the image edge can be pulled clear of the overlay.
    // In landscape, LTR moves the left bound and RTL the right one; in portrait the bottom bound
    // moves above the overlay.
    if (isOverflowing()) {
      // Keep the image clear of the overlay.
      Context context = getOverlayContext();
      int orientation = context.getResources().getConfiguration().orientation;
      if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        if (!DimensionsHelper.isRtl(context)) {
          boundLeft = overlayRect.right + edgeMargin;
        } else {
          boundRight = viewWidth - overlayRect.width() - (edgeMargin + edgeMargin);
        }
      } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        boundDown = overlayRect.top - edgeMargin;
      }
    }
    // Horizontal
    float viewSpaceWidth = subtractHorizontalPadding(viewWidth);
    float left = outRect.left;

    // Clamp wrt image size. Horizontally
    if (outRect.width() <= viewWidth) {
      left = padding.left + (viewSpaceWidth - outRect.width()) / 2;
    } else {
      if (outRect.left > boundLeft) {
        left = boundLeft;
      } else if (outRect.right < boundRight) {
        left = outRect.left + (boundRight - outRect.right);
      }
    }
    // Vertical
    float viewSpaceHeight = subtractVerticalPadding(viewHeight);
    float top = outRect.top;
    if (outRect.height() <= viewHeight) {
      top = padding.top + (viewSpaceHeight - outRect.height()) / 2;
    } else {
      if (outRect.top > 0) {
        top = 0;
      } else if (outRect.bottom < boundDown) {
        top = outRect.top + (boundDown - outRect.bottom);
      }
    }
    // Apply to rect.
    outRect.offsetTo(left, top);
  }

  /** Resets the image rectangle to fit within the padded view rectangle. */
  public final void resetRect(RectF out) {
    // Pre-conditions.
    out.setEmpty();
    // out is emptied first, so callers get an empty rect when sizes are unknown.
    if (!isReady()) {
      return;
    }
    fitInto(viewWidth, viewHeight, imageWidth, imageHeight, out);
  }

  private final void snapToLimits() {
    float scale = getZoom();
    // Below minScale, animate to the fit scaled by minScale. Above maxScale, scale down around the
    // view center: zoom 12 with max 10 scales by 10/12 ≈ 0.83.
    if (scale < minScale) {
      // Constrain to minimum zoom.
      resetRect(scratchRect);
      scaleRect(minScale, scratchRect);
    } else {
      // Compute the displacement to be applied to the source scratchRect.
      scratchRect.set(imageRect);
      if (scale > maxScale) {
        scaleRect(maxScale / scale, scratchRect);
      }
      // Clamp the temp bounds when return to the view area.
      clampRect(scratchRect);
    }
    animateTo(scratchRect);
  }

  /**
   * Copies the zoom state of the given bundle into a new bundle.
   *
   * @return {@code null} if the bundle holds no valid zoom state.
   */
  public static Bundle copyZoomBundle(Bundle source) {
    // Returns null unless the scale is nonzero and the pivot is present. Only these two keys are
    // copied.
    Bundle b = null;
    if (source != null) {
      float s = source.getFloat("zoom_scale_extra", 0);
      PointF p = source.getParcelable("zoom_position_extra");
      if (s != 0 && p != null) {
        b = new Bundle();
        b.putFloat("zoom_scale_extra", s);
        b.putParcelable("zoom_position_extra", p);
      }
    }
    return b;
  }

  /**
   * Same rule as copyZoomBundle, reading from intent extras.
   */
  public static Bundle extractZoomBundle(Intent intent) {
    if (intent != null) {
      float scale = intent.getFloatExtra("zoom_scale_extra", 0);
      PointF focusPoint = intent.getParcelableExtra("zoom_position_extra");
      if (scale != 0 && focusPoint != null) {
        Bundle newBundle = new Bundle();
        newBundle.putFloat("zoom_scale_extra", scale);
        newBundle.putParcelable("zoom_position_extra", focusPoint);
        return newBundle;
      }
    }
    return null;
  }
}
