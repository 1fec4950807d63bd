/*
 * Holds a slider model and a label formatter, and shows them as a modal dialog with one slider row
 * per parameter. Sliders store values as offsets from each parameter's minimum. getValueWithOffset
 * turns an offset back into a value, and formatValue turns a value into its label. Nothing is
 * shown when the model has no parameters.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;

public class SliderDialog {
    public final AccessibilityAnnouncer lock = new AccessibilityAnnouncer();
    public final SparseArray tags = new SparseArray();
    public LabelFormatter labelFormatter;
    public SliderSource sliderModel;
    public SliderTool tool;

    /**
     * The byte array is ignored.
     */
    public SliderDialog(byte[] bs) {
        this();
    }

    public final int getValueWithOffset(int i, int offset) {
        // Example: a minimum of -50 and an offset of 30 give -20.
        return ((Number) this.sliderModel.getMinValue(i)).intValue() + offset;
    }

    public final CharSequence formatValue(int i, int value) {
        return this.labelFormatter.formatLabel(i, Integer.valueOf(value));
    }

    public final void showDialog(Context context) {
        if (this.sliderModel.getCount() != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setAdapter(new SeekBarAdapter(this));
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            builder.setView(recyclerView);
            builder.setTitle(2131886907);
            // Not cancelable, so the dialog closes only through its two buttons.
            builder.setCancelable(false);
            builder.setNegativeButton(2131886441, null);
            builder.setPositiveButton(2131886416, new DialogChoiceClickListener(this, 7, null));
            builder.create().show();
        }
    }

    public SliderDialog() {}
}
