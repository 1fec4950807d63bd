/*
 * Shows a delete confirmation with delete and keep buttons, each wired to a choice listener that
 * gets this fragment and its own code. The text field survives recreation: onSaveInstanceState
 * writes it under the key "text", and onCreateDialog reads it back when a saved bundle is passed.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public final class ConfirmDialogFragment extends BaseDialogFragment {
    public ButtonHolder listener;
    private final DialogInterface.OnClickListener positiveListener = new DialogChoiceClickListener(this, 11, null);
    private final DialogInterface.OnClickListener negativeListener = new DialogChoiceClickListener(this, 12, null);
    public String text;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Without a saved bundle, text keeps whatever value was assigned before the dialog was
        // created.
        if (bundle != null) {
            this.text = bundle.getString("text");
        }
        return new AlertDialog.Builder(getHostContext()).setMessage(R.string.text_editor_confirm_delete).setPositiveButton(R.string.delete, this.positiveListener).setNegativeButton(R.string.keep, this.negativeListener).create();
    }

    public final void setListener(ButtonHolder buttonHolder) {
        if (buttonHolder == null) {
            // Rejects a null listener; throwing null raises a NullPointerException.
            throw null;
        }
        this.listener = buttonHolder;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("text", this.text);
    }
}
