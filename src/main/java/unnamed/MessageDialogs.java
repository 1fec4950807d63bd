package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/** Simple message dialogs. */
public final class MessageDialogs {
    private MessageDialogs() {
    }

    /** Shows a dialog with a title, a message and an OK button that closes it. */
    public static AlertDialog show(Activity activity, int titleRes, int messageRes) {
        return new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
