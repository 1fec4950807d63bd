/*
 * Converts seek bar progress into values of parameter 2800 for a GradientToolFragment, reading the
 * parameter's current range on each change. Only progress changes do anything; touch start and
 * stop are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

final class ParameterSeekListener implements SeekBar.OnSeekBarChangeListener {
    final FilterParameter parameter;
    final GradientToolFragment owner;

    public ParameterSeekListener(GradientToolFragment toolFragment, FilterParameter parameter) {
        super();
        this.parameter = parameter;
        this.owner = toolFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        FilterParameter filterParameter = this.parameter;
        float maxVal = filterParameter.getMaxValue(2800);
        float minVal = filterParameter.getMinValue(2800);
        // Progress 0..100 maps linearly onto min..max: with min 0 and max 2, progress 25 gives
        // 0.5. fromUser is ignored, so changes made from code are applied as well.
        float value = (float) progress * 0.01f * (maxVal - minVal) + minVal;
        this.owner.applyParameterValueChecked(2800, Float.valueOf(value), true);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
