package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** Opens the share sheet for an exported image; a file is shared through the FileProvider. */
public final class ShareLauncher {
    public static final String AUTHORITY = "com.niksoftware.belneren.fileprovider";

    private ShareLauncher() {}

    public static void share(Activity activity, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            uri = FileProvider.getUriForFile(activity, AUTHORITY, new File(uri.getPath()));
        }
        String type = activity.getContentResolver().getType(uri);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType(type != null ? type : "image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser passes the read grant on to the chosen app only through the clip data.
        send.setClipData(ClipData.newRawUri(null, uri));
        activity.startActivity(Intent.createChooser(send, null));
    }
}
