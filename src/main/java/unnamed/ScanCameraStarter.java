/*
 * Sets up barcode scanning for the scan activity. A detector built on a barcode backend passes its
 * results to a LookScanProcessor, and a camera controller feeds frames to that detector. The
 * controller is stored on the activity, which is then asked to start the camera. If that throws an
 * IOException, the controller is released and cleared.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

import com.google.android.apps.snapseed.activities.qrlooks.ScanQrLookActivity;
import com.google.android.gms.vision.barcode.internal.client.BarcodeDetectorOptions;

import java.io.IOException;

public final class ScanCameraStarter implements Action {
   public final ScanQrLookActivity activity;

   public ScanCameraStarter(ScanQrLookActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      BarcodeDetectorOptions options = new BarcodeDetectorOptions();
      options.a = 256;
      ScanQrLookActivity activity = this.activity;
      BarcodeBackend backend = new BarcodeBackend(activity, options);
      FrameDetector detector = new BarcodeFrameDetector(backend);
      LookScanProcessor resultHolder = new LookScanProcessor(activity);
      synchronized (detector.lock) {
         detector.processor = resultHolder;
      }

      // Registering a null receiver only reads the sticky low-storage broadcast, and a non-null
      // result means storage is low. Only a detector that is not operational while storage is low
      // throws; a non-operational detector with enough storage still goes on.
      if (!detector.isOperational() && activity.registerReceiver(null, new IntentFilter("android.intent.action.DEVICE_STORAGE_LOW")) != null) {
         throw new IllegalStateException("Could not start camera: low storage!");
      } else {
         Context applicationContext = activity.getApplicationContext();
         CameraController controller = new CameraController();
         if (applicationContext == null) {
            throw new IllegalArgumentException("No context supplied.");
         } else {
            controller.context = applicationContext;
            controller.autoFocus = true;
            controller.runnable = new FrameProcessor(controller, detector);
            activity.cameraController = controller;

            try {
               // cameraPending is set before startCamera is called, and the catch below does not
               // reset it.
               activity.cameraPending = true;
               activity.startCamera();
            } catch (IOException e) {
               activity.cameraController.release();
               activity.cameraController = null;
            }

         }
      }
   }
}
