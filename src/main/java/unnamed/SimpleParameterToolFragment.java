/*
 * Describes a simple tool with two parameters, 16 and 15, each shown with an integer formatter.
 * getParameterKeys, getFilterInfo and getFormatterRegistry only return values built once in the
 * static initializer.
 */
package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;

public final class SimpleParameterToolFragment extends FilterEditorFragment {
    public static final FilterUiDescription TOOL_INFO;
    private static final ImmutableList ACTIVE_IDS;
    private static final DecodeHints PARAMETER_FORMATTERS;

    static {
        FilterInfoBuilder builder = FilterUiDescription.newBuilder(13);
        builder.setIcon(R.drawable.icon_filter_temperature);
        builder.setTitle(R.string.filter_name_temperature);
        builder.filterClass = SimpleParameterToolFragment.class;
        builder.summary = EventCodes.SIMPLE_PARAMETER_TOOL;
        TOOL_INFO = builder.build();

        Integer firstId = 16;
        Integer secondId = 15;
        // Keys are listed as 16, then 15; the same Integer objects key the formatters.
        ACTIVE_IDS = ImmutableList.of(firstId, secondId);

        // 16 uses the warmth label string; 15 uses a string referenced only by its resource id.
        PARAMETER_FORMATTERS = DecodeHints.of(
                firstId, FilterParameterFormatter.createIntFormatter(R.string.filter_param_warmth),
                secondId, FilterParameterFormatter.createIntFormatter(2131886682)
        );
    }

    @Override
    public final ImmutableList getParameterKeys() {
        return ACTIVE_IDS;
    }

    @Override
    protected final FilterUiDescription getFilterInfo() {
        return TOOL_INFO;
    }

    @Override
    protected final DecodeHints getFormatterRegistry() {
        return PARAMETER_FORMATTERS;
    }
}
