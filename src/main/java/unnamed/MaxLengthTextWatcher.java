package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

public final class MaxLengthTextWatcher implements TextWatcher {
    private final EditText editText;
    private final ButtonHolder buttonHolder;
    private CharSequence lastText;
    private int lastCursor;

    public MaxLengthTextWatcher(EditText editText, ButtonHolder buttonHolder) {
        this.editText = editText;
        this.buttonHolder = buttonHolder;
    }

    /**
     * Keeps the text as it was before the edit, so afterTextChanged can put it back.
     */
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastText = s.toString();
        lastCursor = after;
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public final void afterTextChanged(Editable editable) {
        String fullText = editable.toString();
        String trimmed = fullText.trim();
        // The button is enabled only when the text holds a non-whitespace character.
        final boolean enabled = trimmed.length() > 0;

        ((Button) buttonHolder.button).setEnabled(enabled);

        // An edit that makes the trimmed text longer than 24 characters is reverted. The selection
        // is clamped into 0..lastText.length() so setSelection stays in range.
        if (trimmed.length() > 24 && !fullText.equals(lastText)) {
            editText.setText(lastText);
            int cappedCursor = AppUtils.clampInt(lastCursor, 0, lastText.length());
            editText.setSelection(cappedCursor);
        }
    }
}
