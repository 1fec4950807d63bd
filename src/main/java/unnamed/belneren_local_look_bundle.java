/*
 * Exports a look by first writing its bundle to the cache through belneren_local_look_share,
 * reading that file back and copying its bytes to the chosen document; each failing step yields
 * false rather than an exception.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.OutputStream;

/** Writes a look file (the .bslook bundle of belneren_local_look_share) to a document the user picked. */
public final class belneren_local_look_bundle {
    private belneren_local_look_bundle() {
    }

    public static boolean exportLook(Activity activity, FilterStackProto look, Uri target) {
        try {
            if (belneren_local_look_share.exportToCache(activity, look) == null) {
                return false;
            }
            // The path is rebuilt as cache/export plus the suggested name, so it must match where
            // exportToCache wrote the bundle.
            File bundle = new File(new File(activity.getCacheDir(), "export"), belneren_local_look_share.suggestedFilename(look));
            byte[] data = FileUtils.readBytes(activity.getContentResolver(), Uri.fromFile(bundle));
            if (data == null) {
                return false;
            }
            // The stream closes before true is returned, even when write throws.
            try (OutputStream out = activity.getContentResolver().openOutputStream(target)) {
                if (out == null) {
                    return false;
                }
                out.write(data);
            }
            return true;
        } catch (Exception e) {
            Log.e("BelneRenDbg", "look export failed", e);
            return false;
        }
    }
}
