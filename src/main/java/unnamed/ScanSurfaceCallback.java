/*
 * Tracks whether the scan activity's preview surface exists and asks the activity to start the
 * camera as soon as the surface is created. Camera start failures are logged, not rethrown, and
 * size changes are ignored.
 */
package unnamed;

import android.util.Log;
import android.view.SurfaceHolder;

import com.google.android.apps.snapseed.activities.qrlooks.ScanQrLookActivity;

import java.io.IOException;

public final class ScanSurfaceCallback implements SurfaceHolder.Callback {
   final ScanQrLookActivity activity;

   public ScanSurfaceCallback(ScanQrLookActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
   }

   @Override
   public final void surfaceCreated(SurfaceHolder holder) {
      ScanQrLookActivity activity = this.activity;
      activity.surfaceReady = true;

      try {
         activity.startCamera();
      } catch (IOException e) {
         Log.e("ScanSurfaceCallback", "Unable to start camera", e);
      }

   }

   @Override
   public final void surfaceDestroyed(SurfaceHolder holder) {
      this.activity.surfaceReady = false;
   }
}
