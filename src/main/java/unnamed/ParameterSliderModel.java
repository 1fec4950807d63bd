package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.util.Collections;
import java.util.List;

/**
 * The parameters an editor offers to its sliders and drag gestures: the listed keys of the bound
 * parameter, with their ranges, values and titles.
 */
public class ParameterSliderModel implements SliderSource {
    private final FilterEditorFragment editor;
    public FilterParameter parameter;
    private List keys = Collections.emptyList();

    public ParameterSliderModel(FilterEditorFragment editor) {
        this.editor = editor;
    }

    /** Binds the parameter and the keys to offer, in display order. */
    public void bind(FilterParameter parameter, List keys) {
        this.parameter = parameter;
        this.keys = keys != null ? keys : Collections.emptyList();
    }

    @Override
    public int getCount() {
        return parameter == null ? 0 : keys.size();
    }

    @Override
    public int getParameterKey(int index) {
        return ((Number) keys.get(index)).intValue();
    }

    @Override
    public int getActiveIndex() {
        return parameter == null ? -1 : keys.indexOf(parameter.getActiveParameterKey());
    }

    @Override
    public Number getMinValue(int key) {
        return parameter.getMinValue(key);
    }

    @Override
    public Number getMaxValue(int key) {
        return parameter.getMaxValue(key);
    }

    @Override
    public Number getValue(int key) {
        return (Number) parameter.getParameterValue(key);
    }

    @Override
    public CharSequence getTitle(int index) {
        return editor.getFormatter(getParameterKey(index)).getParameterTitle(editor.getHostResources());
    }
}
