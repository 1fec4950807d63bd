package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/** What the launching intent of the editor asks of the result. */
public final class IntentExtras {
    private IntentExtras() {}

    /** Whether another app asked to edit its image (and gets the result back). */
    public static boolean isEditIntent(Intent intent) {
        String action = intent.getAction();
        return Intent.ACTION_EDIT.equals(action) || "snapseed.intent.action.EDIT".equals(action);
    }

    /** Where an edit intent wants the result written (MediaStore.EXTRA_OUTPUT), or null. */
    public static Uri getOutputUri(Intent intent) {
        return isEditIntent(intent) ? (Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT) : null;
    }
}
