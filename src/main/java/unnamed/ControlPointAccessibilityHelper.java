/*
 * Exposes nine virtual accessibility nodes over the overlay image, one for each cell of a 3x3
 * grid, so a screen reader can find them and act on them. Each node's bounds come from
 * computeHandleBounds, which reads the image bounds from the overlay on every call, so hit testing
 * and node positions follow the current layout. Only index 4, the center cell, is presented as a
 * seek bar, and its scroll actions step the parameter controller by plus or minus 5. Node labels
 * come from a fixed table indexed by node index.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.SeekBar;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

import java.util.List;

public final class ControlPointAccessibilityHelper extends CropCallback {
   /**
    * Label resource ids indexed by virtual node index 0–8. getHandleDescription indexes this array
    * directly, so any index outside 0–8 throws.
    */
   private static final int[] LABEL_IDS = new int[]{2131886116, 2131886115, 2131886117, 2131886102, 2131886097, 2131886109, 2131886095, 2131886094, 2131886096};
   private final Rect boundsRect = new Rect();
   /**
    * Reused holder for the overlay's image bounds. When the overlay view is null it keeps the
    * bounds from the previous call, which start out empty.
    */
   private final RectF overlayBounds = new RectF();
   private final ButtonHolder overlayRef;
   private final ButtonHolder paramController;
   private final Resources resources;
   /**
    * Each node's square has a side of twice this value. It is 48dp converted to pixels in the
    * constructor.
    */
   private final float touchRadius;

   /**
    * Fills rect with a square of side 2*touchRadius, centred in cell index of a 3x3 grid over the
    * image. Cells run row by row: 0–2 top, 3–5 middle, 6–8 bottom. Cell sizes are a third of the
    * image but never less than touchRadius. Example: a 300x300 image at 0,0 with touchRadius 40
    * gives a cell width of 100, so index 0 is centred at 50,50 and spans 10,10 to 90,90.
    */
   private final void computeHandleBounds(int index, Rect rect) {
      Object overlay = this.overlayRef.view;
      if(overlay != null) {
         this.overlayBounds.set(((ParameterOverlayView)overlay).getImageBounds());
      }

      float columnWidth = this.overlayBounds.width() / 3.0F;
      float rowHeight = this.overlayBounds.height() / 3.0F;
      float radius = this.touchRadius;
      if(rowHeight < radius) {
         rowHeight = radius;
      }

      if(columnWidth < radius) {
         columnWidth = radius;
      }

      float left;
      float top;
      switch(index) {
      case 0:
         left = this.overlayBounds.left + columnWidth / 2.0F - this.touchRadius;
         top = this.overlayBounds.top + rowHeight / 2.0F - this.touchRadius;
         break;
      case 1:
         left = this.overlayBounds.centerX() - radius;
         top = this.overlayBounds.top + rowHeight / 2.0F - this.touchRadius;
         break;
      case 2:
         left = this.overlayBounds.right - columnWidth / 2.0F - this.touchRadius;
         top = this.overlayBounds.top + rowHeight / 2.0F - this.touchRadius;
         break;
      case 3:
         left = this.overlayBounds.left + columnWidth / 2.0F - this.touchRadius;
         top = this.overlayBounds.centerY() - this.touchRadius;
         break;
      case 4:
         left = this.overlayBounds.centerX() - radius;
         top = this.overlayBounds.centerY() - this.touchRadius;
         break;
      case 5:
         left = this.overlayBounds.right - columnWidth / 2.0F - this.touchRadius;
         top = this.overlayBounds.centerY() - this.touchRadius;
         break;
      case 6:
         left = this.overlayBounds.left + columnWidth / 2.0F - this.touchRadius;
         top = this.overlayBounds.bottom - rowHeight / 2.0F - this.touchRadius;
         break;
      case 7:
         left = this.overlayBounds.centerX() - radius;
         top = this.overlayBounds.bottom - rowHeight / 2.0F - this.touchRadius;
         break;
      case 8:
         left = this.overlayBounds.right - columnWidth / 2.0F - this.touchRadius;
         top = this.overlayBounds.bottom - rowHeight / 2.0F - this.touchRadius;
         break;
      // An index outside 0–8 gets a copy of AccessibilityAnnouncer.tempRect instead of a grid
      // square.
      default:
         rect.set(AccessibilityAnnouncer.tempRect);
         return;
      }

      float size = this.touchRadius + this.touchRadius;
      rect.set(Math.round(left), Math.round(top), Math.round(size + left), Math.round(top + size));
   }

   private final CharSequence getHandleDescription(int index) {
      return this.resources.getString(LABEL_IDS[index]);
   }

   @Override
   protected final int getVirtualViewAt(float x, float y) {
      Rect rect = new Rect();

      for(int index = 0; index < 9; ++index) {
         this.computeHandleBounds(index, rect);
         if(rect.contains(Math.round(x), Math.round(y))) {
            return index;
         }
      }

      return -1;
   }

   @Override
   protected final void getVisibleVirtualViews(List ids) {
      for(int index = 0; index < 9; ++index) {
         ids.add(Integer.valueOf(index));
      }

   }

   @Override
   protected final void onPopulateEventForVirtualView(int index, AccessibilityEvent event) {
      event.setContentDescription(this.getHandleDescription(index));
      if(index == 4) {
         event.setClassName(SeekBar.class.getName());
         event.setItemCount(100);
         event.setCurrentItemIndex(100);
      }

   }

   @Override
   protected final void onPopulateNodeForVirtualView(int index, xe node) {
      // A negative index gets the tempRect bounds and an empty description. A lookup in LABEL_IDS
      // would throw for it.
      if(index < 0) {
         node.setBoundsInParent(AccessibilityAnnouncer.tempRect);
         node.setContentDescription("");
      } else {
         this.computeHandleBounds(index, this.boundsRect);
         node.setContentDescription(this.getHandleDescription(index));
         node.setBoundsInParent(this.boundsRect);
         Resources res = this.resources;
         // Every node gets this one custom action. Only the center node also gets scroll forward
         // (4096), scroll backward (8192) and the seek bar class.
         node.addAction(new MenuEntry(2131296329, res.getString(2131886501)));
         if(index == 4) {
            node.addStandardAction(4096);
            node.addStandardAction(8192);
            node.setClassName(SeekBar.class.getName());
         }
      }

   }

   @Override
   public final boolean onPerformActionForVirtualView(int index, int action) {
      if(action == 4096) {
         if(index == 4) {
            this.paramController.step(5);
         }

         return true;
      } else if(action == 8192) {
         if(index == 4) {
            this.paramController.step(-5);
         }

         return true;
      } else {
         return false;
      }
   }

   public ControlPointAccessibilityHelper(View view, ButtonHolder overlayRef, ButtonHolder paramController) {
      super(view);
      this.overlayRef = overlayRef;
      this.paramController = paramController;
      this.resources = view.getResources();
      // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 48dp in pixels, for example 144 px at
      // density 3.
      this.touchRadius = TypedValue.applyDimension(1, 48.0F, this.resources.getDisplayMetrics());
   }
}
