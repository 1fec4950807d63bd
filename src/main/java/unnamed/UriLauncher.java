/*
 * Shares one image URI as a JPEG through the system chooser, so the user picks the receiving app.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Offers a shared JPEG image to other apps. */
public final class UriLauncher {
    private UriLauncher() {
    }

    public static void open(Activity activity, Uri uri) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/jpeg");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the URI without holding its own permission for it.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, null));
    }
}
