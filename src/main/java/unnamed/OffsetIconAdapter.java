package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

// Style values start at 4, so items are shifted by four against their icon index.
final class OffsetIconAdapter extends ToolStyleChoiceParameter {
    public OffsetIconAdapter(FilterEditorActivity editorToolFragment, int[] iArr) {
        // Choices for parameter key 3.
        super(editorToolFragment, 3, iArr);
    }

    @Override
    public final Drawable createDrawable(Context context, Integer num) {
        // Item 4 uses icon 0 and item 7 uses icon 3.
        return super.createDrawable(context, num.intValue() - 4);
    }

    @Override
    public final Integer getItemAt(int i) {
        return i + 4;
    }
}
