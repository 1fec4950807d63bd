package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/** What the launching intent of the editor asks of the result. */
public final class IntentExtras {
    private IntentExtras() {}

    /** Whether another app asked to edit its image (and gets the result back). */
    public static boolean isEditIntent(Intent intent) {
        String action = intent.getAction();
        return Intent.ACTION_EDIT.equals(action) || "snapseed.intent.action.EDIT".equals(action);
    }

    /**
     * Where an edit intent wants the result written (MediaStore.EXTRA_OUTPUT), or null; null too
     * when that is this app's own storage.
     */
    public static Uri getOutputUri(Context context, Intent intent) {
        Uri output = isEditIntent(intent) ? (Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT) : null;
        return output != null && !isOwnTarget(context, output) ? output : null;
    }

    /** Whether the uri points at this app's own providers or private files. */
    public static boolean isOwnTarget(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            String path = uri.getPath();
            if (path == null) {
                return true;
            }
            try {
                String own = new File(context.getApplicationInfo().dataDir).getCanonicalPath();
                String target = new File(path).getCanonicalPath();
                return target.equals(own) || target.startsWith(own + File.separator);
            } catch (IOException e) {
                return true;
            }
        }
        if ("content".equals(uri.getScheme()) && uri.getAuthority() != null) {
            ProviderInfo info = context.getPackageManager().resolveContentProvider(uri.getAuthority(), 0);
            return info != null && context.getPackageName().equals(info.packageName);
        }
        return false;
    }
}
