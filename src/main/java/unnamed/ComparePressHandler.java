package unnamed;

import com.google.android.libraries.snapseed.core.NativeCore;

/**
 * Press-and-hold on a compare button: the editor shows the original while pressed. Kind 0 is the
 * brush editor, which only switches the preview; kind 1 a numeric editor, which also pauses its
 * gestures and announces the state.
 */
public final class ComparePressHandler implements PressCallback {
    private final FilterEditorActivity editor;
    private final int kind;

    public ComparePressHandler(FilterEditorActivity editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void onPressedChanged(boolean pressed) {
        if (kind == 1) {
            ((FilterEditorFragment) editor).onCompareChanged(pressed);
            return;
        }
        NativeCore.INSTANCE.setCompare(pressed);
        editor.addSessionListener(null);
    }
}
