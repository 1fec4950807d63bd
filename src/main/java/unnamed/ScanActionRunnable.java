/*
 * Runs one of three actions chosen by kind. Kind 0 finishes the scan activity with a result
 * intent, attaching the scanned results as extras when there are any. Kind 1 maps a look key to a
 * preset type and logs a preset analytics event. Any other kind adds a global layout listener to a
 * view for the insights panel. target and payload must be of the types that kind casts them to.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.apps.snapseed.activities.qrlooks.ScanQrLookActivity;
import com.google.android.apps.snapseed.analytics.SnapseedPresetEvent;
import com.google.android.libraries.snapseed.insights.insightspanelactivity.InsightsPanelActivity;

import java.util.List;

public final class ScanActionRunnable implements Action {
   private final int kind;
   public final Object payload;
   public final Object target;

   /**
    * Puts the activity in payload and the view in target, as the default kind expects. The
    * argument order differs from the generic constructor.
    */
   public ScanActionRunnable(InsightsPanelActivity payload, View target, int kind) {
      this.kind = kind;
      this.payload = payload;
      this.target = target;
   }

   public ScanActionRunnable(Object target, Object payload, int kind) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void run() {
      int presetType;
      switch (this.kind) {
         case 0:
            Intent resultIntent = new Intent();
            Object results = this.payload;
            if (!((List) results).isEmpty()) {
               ContentResolver resolver = ((ScanQrLookActivity) this.target).getContentResolver();
               Bundle extras = new Bundle();
               CardRegistry.putResults(resolver, (List) results, extras);
               resultIntent.putExtras(extras);
            }

            ScanQrLookActivity activity = (ScanQrLookActivity) this.target;
            // The intent is returned even when there are no results, and in that case it carries
            // no extras.
            activity.setResult(-1, resultIntent);
            activity.previewView.setVisibility(View.INVISIBLE);
            activity.finish();
            activity.overridePendingTransition(17432576, 17432577);
            break;
         case 1:
            Object payload = this.payload;
            String lookKey = (String) payload;
            byte match = -1;
            // The hashCode switch, confirmed by equals, gives current_look 0, last_edit_look 1,
            // user_look 2 and any other key -1.
            int hashCode = lookKey.hashCode();
            if (hashCode != -844558005) {
               if (hashCode != 339294867) {
                  if (hashCode == 1468679589 && lookKey.equals("current_look")) {
                     match = 0;
                  }
               } else if (lookKey.equals("user_look")) {
                  match = 2;
               }
            } else if (lookKey.equals("last_edit_look")) {
               match = 1;
            }

            // Match indexes become preset types: 0 gives 2, 1 gives 3, 2 gives 4 and an unknown
            // key gives 5. The proto stores the type minus one, so user_look is written as 3.
            if (match != 0) {
               presetType = 4;
               if (match == 1) {
                  presetType = 3;
               } else if (match != 2) {
                  presetType = 5;
               }
            } else {
               presetType = 2;
            }

            Builder builder = PresetEvent.DEFAULT_INSTANCE.newBuilder();
            if (!builder.message.isMutable()) {
               builder.copyOnWrite();
            }

            ((PresetEvent) builder.message).type = presetType - 1;
            ((PresetEvent) builder.message).bitField |= 1;
            if (!builder.message.isMutable()) {
               builder.copyOnWrite();
            }

            Object presenter = this.target;
            PresetEvent event = (PresetEvent) builder.message;
            lookKey.getClass();
            event.bitField |= 2;
            event.lookKey = lookKey;
            SnapseedPresetEvent presetEvent = new SnapseedPresetEvent((PresetEvent) builder.build());
            // The logging handler is looked up from the presenter's activity context on each run.
            Context context = (Context) ((LookPanelPresenter) presenter).activity.valueHolder.context;
            ((ScanResultHandler) ServiceLocator.get(context, ScanResultHandler.class)).log(context, presetEvent);
            break;
         default:
            View view = (View) this.target;
            // The view's next global layout pass runs the LayoutListener, not this call.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener((InsightsPanelActivity) this.payload, view, 0));
      }

   }
}
