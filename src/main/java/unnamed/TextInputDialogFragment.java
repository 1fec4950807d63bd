/*
 * Builds a text entry dialog. Its EditText starts with the current text, takes at most 700
 * characters and gets padding from resources. The positive button goes to a choice listener with
 * code 10, and the negative button only cancels. The edited text is saved under "text" and read
 * back when the dialog is recreated.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;

public final class TextInputDialogFragment extends BaseDialogFragment {
    public EditText editText;
    public ButtonHolder listener;
    public String text;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Saved text replaces the value set before creation. The saved value is the edit box
        // content, not the original text.
        if (bundle != null) {
            this.text = bundle.getString("text");
        }
        this.editText = new EditText(getHostContext());
        this.editText.setText(this.text);
        this.editText.setSelectAllOnFocus(true);
        // Puts the cursor at the end. text must be set before creation, since its length is read
        // here.
        this.editText.setSelection(this.text.length());
        this.editText.setImeOptions(33554432);
        this.editText.setId(1234);
        // Replaces any existing input filters with a single 700-character limit.
        this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(700)});
        int dimensionPixelSize = getHostResources().getDimensionPixelSize(R.dimen.text_padding_vertical);
        this.editText.setPadding(0, dimensionPixelSize, 0, getHostResources().getDimensionPixelSize(R.dimen.text_padding_bottom));
        this.editText.requestFocus();
        AlertDialog create = new AlertDialog.Builder(getHostContext()).setTitle(R.string.text_editor_dialog_title).setView(this.editText).setPositiveButton(17039370, new DialogChoiceClickListener(this, 10, null)).setNegativeButton(R.string.cancel, new CancelClickListener()).create();
        int dimensionPixelSize2 = getHostResources().getDimensionPixelSize(R.dimen.text_padding_horizontal);
        // Sets the view again with horizontal padding, replacing the view given to the builder.
        create.setView(this.editText, dimensionPixelSize2, 0, dimensionPixelSize2, 0);
        create.getWindow().setSoftInputMode(5);
        return create;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Reads from the edit box, so typed but unconfirmed text is kept across recreation.
        bundle.putString("text", this.editText.getText().toString());
    }
}
