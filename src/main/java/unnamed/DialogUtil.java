package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

/** The name dialog of a look: a text field in a dialog whose save button hands the name on. */
public final class DialogUtil {
    private DialogUtil() {
    }

    /**
     * Shows the layout (holding the R.id.name_input field, filled with text) under the title. The
     * save button is enabled while the name is not blank; it passes the trimmed name to the listener.
     */
    public static AlertDialog showTextInputDialog(Activity activity, CardRenameListener listener, String text,
            int layout, int hint, int title, ScreenType screen) {
        View content = activity.getLayoutInflater().inflate(layout, null);
        EditText nameField = (EditText) content.findViewById(R.id.name_input);
        nameField.setHint(hint);
        nameField.setText(text);
        nameField.setSelection(text.length());
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(content)
                .setPositiveButton(R.string.name_dialog_save, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(new NameDialogShowListener(activity, screen, dialog, nameField, listener));
        dialog.show();
        return dialog;
    }

    public static AlertDialog showStackNameDialog(Activity activity, CardRenameListener listener, String text,
            int layout, int hint, int title, ScreenType screen) {
        return showTextInputDialog(activity, listener, text, layout, hint, title, screen);
    }
}
