/*
 * Copies each new layout rectangle of the observed view into the scan activity's aim view bounds,
 * then invalidates the aim view so it redraws against that rectangle.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.snapseed.activities.qrlooks.ScanQrLookActivity;
import com.google.android.apps.snapseed.activities.qrlooks.ScannerAimView;

public final class AimViewLayoutListener implements View.OnLayoutChangeListener {
   public final ScanQrLookActivity activity;

   public AimViewLayoutListener(ScanQrLookActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      ScannerAimView aimView = this.activity.aimView;
      // Only the new edges are used, and the old edges are ignored.
      aimView.bounds.set(left, top, right, bottom);
      aimView.invalidate();
   }
}
