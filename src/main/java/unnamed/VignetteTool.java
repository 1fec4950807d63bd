package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;

/**
 * Tonal contrast editor (the tool list names it VignetteTool): contrast of the high, mid and low
 * tones, each picked by vertical swipe and changed by horizontal swipe, plus how much the shadows
 * and highlights are protected from it.
 */
public final class VignetteTool extends FilterEditorFragment {
    public static final int FILTER_ID = 14;
    public static final int KEY_HIGH_TONES = 260;
    public static final int KEY_MID_TONES = 261;
    public static final int KEY_LOW_TONES = 262;
    public static final int KEY_PROTECT_SHADOWS = 263;
    public static final int KEY_PROTECT_HIGHLIGHTS = 264;

    public static final FilterUiDescription INFO;
    private static final ImmutableList KEYS = ImmutableList.of(KEY_HIGH_TONES, KEY_MID_TONES,
            KEY_LOW_TONES, KEY_PROTECT_SHADOWS, KEY_PROTECT_HIGHLIGHTS);
    private static final FormatterSourceRegistry FORMATTERS = DecodeHints.create(
            KEY_HIGH_TONES, FilterParameterFormatter.createIntFormatter(R.string.param_high_tones),
            KEY_MID_TONES, FilterParameterFormatter.createIntFormatter(R.string.param_mid_tones),
            KEY_LOW_TONES, FilterParameterFormatter.createIntFormatter(R.string.param_low_tones),
            KEY_PROTECT_SHADOWS, FilterParameterFormatter.createIntFormatter(R.string.param_protect_shadows),
            KEY_PROTECT_HIGHLIGHTS, FilterParameterFormatter.createIntFormatter(R.string.param_protect_highlights));

    static {
        FilterInfoBuilder builder = FilterUiDescription.newBuilder(FILTER_ID);
        builder.setIcon(R.drawable.ic_tool_tonal_contrast);
        builder.setTitle(R.string.tool_title_tonal_contrast);
        builder.filterClass = VignetteTool.class;
        INFO = builder.build();
    }

    /** Every control starts at 0 (no change) unless the filter table gives another default. */
    @Override
    protected final FilterParameter createDefaultParameter() {
        FilterParameter parameter = super.createDefaultParameter();
        for (Object key : KEYS) {
            if (!parameter.hasParameter((Integer) key)) {
                parameter.setParameterValue((Integer) key, 0);
            }
        }
        return parameter;
    }

    @Override
    public final ImmutableList getParameterKeys() {
        return KEYS;
    }

    @Override
    protected final FilterUiDescription getFilterInfo() {
        return INFO;
    }

    @Override
    protected final FormatterSourceRegistry getFormatterRegistry() {
        return FORMATTERS;
    }
}
