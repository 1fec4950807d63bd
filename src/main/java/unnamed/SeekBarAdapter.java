/*
 * Recycler adapter that builds one slider row for each parameter in the dialog's slider model.
 * Each SeekBar runs from 0 to max minus min, so its progress is the value's offset from the
 * minimum. The bar carries the parameter key as its tag, which the change listener and
 * accessibility delegate read back. The title comes from the model by row position, and the
 * slider's state comes from the key for that row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

public final class SeekBarAdapter extends AdapterBase {
    public final SliderDialog dialog;

    public SeekBarAdapter(SliderDialog sliderDialog) {
        this.dialog = sliderDialog;
    }

    @Override
    public final int getItemCount() {
        return this.dialog.sliderModel.getCount();
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SimpleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131492982, viewGroup, false),
                null);
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder viewHolder, int i) {
        View view = ((SimpleViewHolder) viewHolder).itemView;
        int key = this.dialog.sliderModel.getParameterKey(i);
        int min = ((Number) this.dialog.sliderModel.getMinValue(key)).intValue();
        int max = ((Number) this.dialog.sliderModel.getMaxValue(key)).intValue();
        int current = ((Number) this.dialog.sliderModel.getValue(key)).intValue();
        // Example: min -100 and max 100 give range 200 and an accessibility step of 10. A value of
        // 25 becomes progress 125, and its label is formatted from 25, not 125.
        int range = max - min;
        // Accessibility actions move the slider by 5% of its range.
        int round = Math.round(((float) range) * 0.05f);
        SeekBar seekBar = (SeekBar) view.findViewById(R.id.parameter_slider);
        seekBar.setMax(range);
        seekBar.setProgress(current - min);
        seekBar.setTag(Integer.valueOf(key));
        seekBar.setContentDescription(this.dialog.formatValue(key, current));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        seekBar.setAccessibilityDelegate(new SeekBarAccessibilityDelegate(this, round));
        ((TextView) view.findViewById(R.id.parameter_title)).setText(this.dialog.sliderModel.getTitle(i));
    }
}
