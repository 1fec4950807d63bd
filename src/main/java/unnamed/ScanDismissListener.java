/*
 * Finishes the scan activity when the dialog it is attached to is dismissed; both kind values lead
 * to the same finish call.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.snapseed.activities.qrlooks.ScanQrLookActivity;

public final class ScanDismissListener implements DialogInterface.OnDismissListener {
   private final int kind;
   public final ScanQrLookActivity activity;

   public ScanDismissListener(ScanQrLookActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      int kind = this.kind;
      if (kind != 0) {
         this.activity.finish();
      } else {
         this.activity.finish();
      }
   }
}
