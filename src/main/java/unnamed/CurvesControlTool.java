/*
 * Lets a drag move the four corner control points of a quad overlay: one point alone, two along an
 * edge, or all four together. A pinch scales all four. A touch-down picks one of nine areas of a
 * 3x3 grid in normalized -1..1 coordinates, takes a snapshot of the four points from
 * pointProvider, and keeps the normalized start in tempPoint. Each later move applies the offset
 * from that start to the snapshot. Pinch start works out the scale range that keeps every point
 * within its min and max limits. Touch end selects the moved points, announces values when
 * accessibility is on, and logs the touched area.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

public final class CurvesControlTool extends QuadOverlay {
   /**
    * Touched area 1–9 set by onTouchDown: 1–4 are corners, 5 the center, 6–9 the edges. It stays
    * 10 until the first touch-down, and while it is 10 onTouchMove returns false and onTouchEnd
    * does nothing.
    */
   private int activeHandle;
   /**
    * Shared offset passed through moveControlPoint, which reduces it in place, so the points moved
    * after it move by the clamped amount.
    */
   private final PointF delta;
   /**
    * Bounds for the pinch factor, set by onRotateStart. They are -1 until the first pinch starts.
    */
   private float maxScale;
   private float minScale;
   private final PointF normalizedTouch;
   private final PointF scaledPoint;
   /**
    * Pinch scale at gesture start. onRotate divides the current scale by it.
    */
   private float startScale;
   private final PointF touchPoint;
   private final PointF tmpPoint;

   /**
    * Adds offset to the snapshot of point id handle (ids are 1-based, so index = handle - 1) and
    * lets clampPoint adjust the result. It then rewrites offset as the movement that clampPoint
    * allowed. Calling it on several points with one offset therefore reduces the offset step by
    * step. Example: if one point may move only 0.1 of a requested 0.3, every point processed after
    * it gets 0.1.
    */
   private final void moveControlPoint(int handle, PointF offset) {
      // Id 0 is rejected by throwing before points is indexed at -1.
      if(handle == 0) {
         throw null;
      } else {
         int index = handle - 1;
         this.tmpPoint.set(this.points[index].x + offset.x, this.points[index].y + offset.y);
         this.clampPoint(handle, this.tmpPoint);
         PointF clamped = this.tmpPoint;
         PointF[] current = this.points;
         float x = clamped.x;
         clamped = this.tmpPoint;
         current = this.points;
         offset.set(x - current[index].x, clamped.y - current[index].y);
      }
   }

   /**
    * Moves two points by one offset. Both clamp passes run first, so delta ends up as an offset
    * both points accept, and then both points are moved by it. Only the second movePoint call
    * passes true for the final flag.
    */
   private final void moveEdgePoints(int firstHandle, int secondHandle, float dx, float dy) {
      this.delta.set(dx, dy);
      this.moveControlPoint(firstHandle, this.delta);
      this.moveControlPoint(secondHandle, this.delta);
      PointF[] current = this.points;
      int index = firstHandle - 1;
      float x = current[index].x;
      PointF[] currentPoints = this.points;
      this.movePoint(firstHandle, x + this.delta.x, currentPoints[index].y + this.delta.y, false);
      current = this.points;
      index = secondHandle - 1;
      x = current[index].x;
      PointF[] updatedPoints = this.points;
      this.movePoint(secondHandle, x + this.delta.x, updatedPoints[index].y + this.delta.y, true);
   }

   /**
    * Maps view coordinates to -1..1 across the overlay bounds, so the left edge gives -1, the
    * center 0 and the right edge 1. Example: x = 150 in bounds 100..300 gives 50*2/200 - 1 = -0.5.
    */
   private final void toNormalized(float x, float y, PointF out) {
      RectF bounds = this.getOverlayBounds();
      out.x = (x - bounds.left) * 2.0F / bounds.width() + -1.0F;
      out.y = (y - bounds.top) * 2.0F / bounds.height() + -1.0F;
   }

   @Override
   public final boolean onGestureEnd() {
      if(this.changeListener == null) {
         return true;
      } else {
         for(int handle : HandleIds.getIds()) {
            this.changeListener.select(handle);
         }

         float x = this.points[0].x;
         float percent = this.pointProvider.getPoint(1).x * 100.0F / x;
         this.rotator.showValue(2131886114, percent);
         return true;
      }
   }

   @Override
   public final boolean onRotate(float focusX, float focusY, float scale, float angle) {
      float factor = AppUtils.clampFloat(scale / this.startScale, this.minScale, this.maxScale);
      if(this.pointProvider != null && this.changeListener != null) {
         for(int handle : HandleIds.getIds()) {
            int index = handle - 1;
            boolean last;
            if(handle == 0) {
               throw null;
            }

            if(index == 3) {
               last = true;
            } else {
               last = false;
            }

            this.scaledPoint.x = this.points[index].x * factor;
            this.scaledPoint.y = this.points[index].y * factor;
            this.changeListener.setPoint(handle, this.scaledPoint, last);
         }

         this.invalidateOverlay();
      }

      return true;
   }

   @Override
   public final boolean onRotateStart(float focusX, float focusY, float scale, float angle) {
      if(this.pointProvider != null) {
         for(int handle : HandleIds.getIds()) {
            int index = handle - 1;
            if(handle == 0) {
               throw null;
            }

            this.points[index].set(this.pointProvider.getPoint(handle));
         }
      }

      // Float.MIN_VALUE is the smallest positive float, so the range starts just above zero and
      // has no upper bound. Each axis of each point then narrows it.
      this.minScale = Float.MIN_VALUE;
      this.maxScale = Float.MAX_VALUE;

      for(int handle : HandleIds.getIds()) {
         if(this.pointProvider == null) {
            break;
         }

         PointF point = this.pointProvider.getPoint(handle);
         int index = handle - 1;
         if(handle == 0) {
            throw null;
         }

         // For each axis, limit/coordinate is the factor that puts the point exactly on that
         // limit. The code treats ids 1 and 2 as negative on x, and ids 1 and 3 as negative on y.
         // For a negative coordinate, dividing flips the order, so the max and min limits swap
         // roles. Example: x = -0.5 with limits -1 and -0.1 gives a lower factor of -0.1/-0.5 =
         // 0.2 and an upper factor of -1/-0.5 = 2.
         if(handle != 1 && handle != 2) {
            this.minScale = Math.max(this.minScale, this.minPoints[index].x / point.x);
            this.maxScale = Math.min(this.maxScale, this.maxPoints[index].x / point.x);
         } else {
            this.minScale = Math.max(this.minScale, this.maxPoints[index].x / point.x);
            this.maxScale = Math.min(this.maxScale, this.minPoints[index].x / point.x);
         }

         if(handle != 1 && handle != 3) {
            this.minScale = Math.max(this.minScale, this.minPoints[index].y / point.y);
            this.maxScale = Math.min(this.maxScale, this.maxPoints[index].y / point.y);
         } else {
            this.minScale = Math.max(this.minScale, this.maxPoints[index].y / point.y);
            this.maxScale = Math.min(this.maxScale, this.minPoints[index].y / point.y);
         }
      }

      // Stored so onRotate scales relative to the scale at gesture start rather than by the raw
      // scale.
      this.startScale = scale;
      if(this.changeListener != null) {
         this.changeListener.onChanged();
      }

      return true;
   }

   @Override
   public final boolean onTouchDown(float touchX, float touchY) {
      if(this.pointProvider != null && this.changeListener != null) {
         this.toNormalized(touchX, touchY, this.normalizedTouch);
         // Clamping means a touch outside the overlay still picks a border cell.
         float x = AppUtils.clampFloat(this.normalizedTouch.x, -1.0F, 1.0F);
         float y = AppUtils.clampFloat(this.normalizedTouch.y, -1.0F, 1.0F);
         // The overlay is split into a 3x3 grid: 1-4 are the corners, 5 the center, 6-9 the edges.
         int handle;
         // The ±0.3333 thresholds split -1..1 into thirds. Example: a normalized touch of (-0.8,
         // 0.1) gives handle 6, the left edge.
         if(x < -0.3333F) {
            if(y < -0.3333F) {
               handle = 1;
            } else if(y > 0.3333F) {
               handle = 2;
            } else {
               handle = 6;
            }
         } else if(x > 0.3333F) {
            if(y < -0.3333F) {
               handle = 3;
            } else if(y > 0.3333F) {
               handle = 4;
            } else {
               handle = 7;
            }
         } else if(y < -0.3333F) {
            handle = 8;
         } else if(y > 0.3333F) {
            handle = 9;
         } else {
            handle = 5;
         }

         this.activeHandle = handle;
         // tempPoint keeps the unclamped normalized start point, and onTouchMove measures its
         // offsets from it.
         this.toNormalized(touchX, touchY, this.tempPoint);

         // Snapshot taken at touch-down. Each move recomputes positions from this same base
         // instead of adding up the increments of earlier moves.
         for(int pointId : HandleIds.getIds()) {
            int index = pointId - 1;
            if(pointId == 0) {
               throw null;
            }

            this.points[index].set(this.pointProvider.getPoint(pointId));
         }

         this.changeListener.onChanged();
      }

      return true;
   }

   @Override
   public final boolean onTouchEnd() {
      if(this.changeListener != null) {
         int handle = this.activeHandle;
         if(handle == 10) {
            return true;
         }

         if(handle != 3 && handle != 1 && handle != 4 && handle != 2) {
            if(handle == 5) {
               this.changeListener.select(3);
               this.changeListener.select(1);
               this.changeListener.select(4);
               this.changeListener.select(2);
               float x = this.pointProvider.getPoint(1).x;
               float y = this.pointProvider.getPoint(1).y;
               // A center drag announces how far point 1 moved from its snapshot, halved and times
               // 100, so the full -1..1 span reads as 100. Example: dx = 0.5 reads 25.
               float dx = x - this.points[0].x;
               float dy = y - this.points[0].y;
               RotationCallback callback = this.rotator;
               Context context = callback.getContext();
               if(AccessibilityAnnouncer.isAccessibilityEnabled(context)) {
                  callback.showMessage(context.getString(2131886107, new Object[]{Float.valueOf(dx / 2.0F * 100.0F), Float.valueOf(dy / 2.0F * 100.0F)}));
               }
            } else if(handle == 6) {
               this.changeListener.select(1);
               this.changeListener.select(2);
            } else if(handle == 7) {
               this.changeListener.select(3);
               this.changeListener.select(4);
            } else if(handle == 8) {
               this.changeListener.select(3);
               this.changeListener.select(1);
            } else if(handle == 9) {
               this.changeListener.select(2);
               this.changeListener.select(4);
            }
         } else {
            // Corner areas map through HandleMapper and HandleIds to a point id. The name switch
            // below accepts only ids 1–4 and throws for any other id.
            int pointId = HandleIds.getIds()[HandleMapper.toIndex(handle)];
            this.changeListener.select(pointId);
            RotationCallback callback = this.rotator;
            PointF point = this.pointProvider.getPoint(pointId);
            Context context = callback.getContext();
            if(AccessibilityAnnouncer.isAccessibilityEnabled(context)) {
               int pointIndex = pointId - 1;
               if(pointId == 0) {
                  throw null;
               }

               String pointName;
               switch(pointIndex) {
               case 0:
                  pointName = context.getString(2131886116);
                  break;
               case 1:
                  pointName = context.getString(2131886095);
                  break;
               case 2:
                  pointName = context.getString(2131886117);
                  break;
               case 3:
                  pointName = context.getString(2131886096);
                  break;
               default:
                  throw new IllegalArgumentException("Invalid control point.");
               }

               callback.showMessage(context.getString(2131886098, new Object[]{pointName, Float.valueOf(point.x), Float.valueOf(point.y)}));
            }
         }

         // Areas 1–9 map to an analytics element for their grid cell, and any other value throws.
         // The event path holds the element followed by entries from the overlay context.
         int area = this.activeHandle;
         if(area == 0) {
            throw null;
         }

         ScreenType elementId;
         switch(area - 1) {
         case 0:
            elementId = EventCodes.TOP_LEFT_AREA;
            break;
         case 1:
            elementId = EventCodes.BOTTOM_LEFT_AREA;
            break;
         case 2:
            elementId = EventCodes.TOP_RIGHT_AREA;
            break;
         case 3:
            elementId = EventCodes.BOTTOM_RIGHT_AREA;
            break;
         case 4:
            elementId = EventCodes.CENTER_AREA;
            break;
         case 5:
            elementId = EventCodes.LEFT_AREA;
            break;
         case 6:
            elementId = EventCodes.RIGHT_AREA;
            break;
         case 7:
            elementId = EventCodes.TOP_AREA;
            break;
         case 8:
            elementId = EventCodes.BOTTOM_AREA;
            break;
         default:
            throw new IllegalArgumentException("Invalid touch area");
         }

         AnalyticsEvent element = new AnalyticsEvent(elementId);
         Context overlayContext = this.getOverlayContext();
         AnalyticsEventBuilder path = new AnalyticsEventBuilder();
         path.add(element);
         path.addFromContext(overlayContext);
         AppUtils.logVisualElementEvent(overlayContext, 4, path);
      }

      return true;
   }

   @Override
   public final boolean onTouchMove(float touchX, float touchY) {
      // Before any touch-down, returns false so the move is not consumed.
      if(this.activeHandle == 10) {
         return false;
      } else {
         this.toNormalized(touchX, touchY, this.touchPoint);
         float dx = this.touchPoint.x - this.tempPoint.x;
         float dy = this.touchPoint.y - this.tempPoint.y;
         int handle = this.activeHandle;
         // Corners move one point by the raw offset. The center uses one shared offset for all
         // four points. Edge areas move pairs through moveEdgePoints: 6 is left (1,2), 7 right
         // (3,4), 8 top (1,3) and 9 bottom (2,4).
         if(handle != 1 && handle != 2 && handle != 3 && handle != 4) {
            if(handle == 5) {
               this.delta.set(dx, dy);

               // This first pass only reduces delta. The second pass moves every point by the same
               // final delta, so the quad shifts as one piece.
               for(int pointId : HandleIds.getIds()) {
                  this.moveControlPoint(pointId, this.delta);
               }

               for(int pointId : HandleIds.getIds()) {
                  int index = pointId - 1;
                  if(pointId == 0) {
                     throw null;
                  }

                  boolean last;
                  if(index == 3) {
                     last = true;
                  } else {
                     last = false;
                  }

                  this.movePoint(pointId, this.points[index].x + this.delta.x, this.points[index].y + this.delta.y, last);
               }
            } else if(handle == 6) {
               this.moveEdgePoints(1, 2, dx, dy);
            } else if(handle == 7) {
               this.moveEdgePoints(3, 4, dx, dy);
            } else if(handle == 8) {
               this.moveEdgePoints(1, 3, dx, dy);
            } else if(handle == 9) {
               this.moveEdgePoints(2, 4, dx, dy);
            }
         } else {
            int[] ids = HandleIds.getIds();
            int index = HandleMapper.toIndex(handle);
            this.movePoint(ids[index], this.points[index].x + dx, this.points[index].y + dy, true);
         }

         this.invalidateOverlay();
         return true;
      }
   }

   public CurvesControlTool(ParameterOverlayView view, RotationCallback callback) {
      super(view, callback);
      this.startScale = 0.0F;
      this.minScale = -1.0F;
      this.maxScale = -1.0F;
      this.activeHandle = 10;
      this.delta = new PointF();
      this.touchPoint = new PointF();
      this.tmpPoint = new PointF();
      this.scaledPoint = new PointF();
      this.normalizedTouch = new PointF();
      Resources resources = this.getOverlayResources();
      // Stroke paint for the overlay outline, with its colour and width read from resources.
      this.paint.setColor(ColorResolver.getColor(this.getOverlayContext(), 2131100460));
      this.paint.setAntiAlias(true);
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setStrokeWidth((float)resources.getDimensionPixelOffset(2131166054));
   }
}
