/*
 * Listens to a seek bar in one of two modes. Mode 0 maps progress to a float for parameter 9 on a
 * filter editor. Any other mode stores progress in a dialog's tag map, keyed by the seek bar's
 * tag. target is cast to the type its mode expects on every change.
 */
package unnamed;

import android.widget.SeekBar;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final int mode;
    final Object target;

    public SeekBarListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        if (this.mode != 0) {
            ((SeekBarAdapter) this.target).dialog.tags.put(((Integer) seekBar.getTag()).intValue(), Integer.valueOf(i));
            return;
        }
        Object obj = this.target;
        // A linear map: progress 0 gives 0.1 and progress 100 gives 1.0.
        float f = i * 0.009f + 0.1f;
        ((FilterEditorFragment) obj).applyParameterValueChecked(9, Float.valueOf(f), true);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
