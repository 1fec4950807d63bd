// Stands in for Play services' send-feedback call: instead of the feedback service, the report
// (id, app version, device, the edits as JSON, the screenshot) goes to an ACTION_SEND chooser.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.google.android.gms.feedback.FeedbackOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SendFeedbackCall implements Runnable {
    private final FeedbackOptions options;
    private final Context context;

    /**
     * client and nanoTime are neither stored nor used, so nothing goes through the Play services
     * connection; the only output is the chooser that run opens.
     */
    public SendFeedbackCall(ApiConnection client, FeedbackOptions options, Context context, long nanoTime) {
        this.options = options;
        this.context = context;
    }

    @Override
    public void run() {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "?";
        }
        StringBuilder text = new StringBuilder()
                .append("Report: ").append(options.n).append('\n')
                .append("Version: ").append(version).append('\n')
                .append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
                .append(", Android ").append(Build.VERSION.RELEASE).append('\n');
        if (options.t != null) {
            text.append("\nEdits:\n").append(((ButtonHolder) options.t).owner);
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_SUBJECT, "Feedback " + options.n)
                .putExtra(Intent.EXTRA_TEXT, text.toString())
                .setType("text/plain");
        Uri screenshot = saveScreenshot(options.m);
        if (screenshot != null) {
            send.setType("image/png").putExtra(Intent.EXTRA_STREAM, screenshot)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Writes the screenshot into the shared cache, or returns null without one or on failure. */
    private Uri saveScreenshot(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "feedback");
        File file = new File(dir, "screenshot.png");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return FileProvider.getUriForFile(context, "com.niksoftware.belneren.fileprovider", file);
    }
}
