package belneren;

import android.content.DialogInterface;
import android.widget.EditText;

import unnamed.FilterEditorFragment;

/**
 * Handles the button click on the numeric input dialog by passing the
 * entered text to the fragment.
 */
public final class NumericInputConfirmListener implements DialogInterface.OnClickListener {

    private final FilterEditorFragment controls;
    private final EditText inputField;

    /**
     * @param controls   the {@link FilterEditorFragment} handling the controls
     * @param inputField the {@link EditText} from which to read the numeric value
     */
    public NumericInputConfirmListener(FilterEditorFragment controls, EditText inputField) {
        this.controls = controls;
        this.inputField = inputField;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The raw text, possibly empty or not numeric, is passed on unparsed. `which` is ignored,
        // so every button wired to this listener applies the text.
        String text = inputField.getText().toString();
        controls.belnerenApplyNumericInputText(text);
    }
}
