/*
 * Handles accessibility scroll actions on a parameter slider. Each forward or backward action
 * moves progress by a fixed step, then sets the content description to the new formatted value and
 * announces it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

final class SeekBarAccessibilityDelegate extends View.AccessibilityDelegate {
    /**
     * Step size in progress units. SeekBarAdapter passes 5% of the slider's range here.
     */
    final int sliderId;
    final SeekBarAdapter owner;

    public SeekBarAccessibilityDelegate(SeekBarAdapter seekBarAdapter, int i) {
        super();
        this.sliderId = i;
        this.owner = seekBarAdapter;
    }

    private final void announceProgress(SeekBar seekBar) {
        // The tag is the parameter key set by SeekBarAdapter. Progress is turned back into a value
        // by adding that parameter's minimum.
        int intValue = ((Integer) seekBar.getTag()).intValue();
        int value = this.owner.dialog.getValueWithOffset(intValue, seekBar.getProgress());
        CharSequence description = this.owner.dialog.formatValue(intValue, value);
        seekBar.setContentDescription(description);
        this.owner.dialog.lock.announceDelayed(seekBar, description);
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        SeekBar seekBar = (SeekBar) view;
        // 4096 and 8192 are the platform's scroll-forward and scroll-backward actions; every other
        // action gets the default handling.
        if (i == 4096) {
            seekBar.setProgress(seekBar.getProgress() + this.sliderId);
            announceProgress(seekBar);
            return true;
        } else if (i != 8192) {
            return super.performAccessibilityAction(view, i, bundle);
        } else {
            seekBar.setProgress(seekBar.getProgress() - this.sliderId);
            announceProgress(seekBar);
            return true;
        }
    }
}
