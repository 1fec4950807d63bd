/*
 * Describes the editor for filter id 105, which exposes parameter keys 12, 0 and 2 and a style
 * value under key 3, and connects the style choice to the tool panel. bindToolPanel builds the
 * style picker, an OffsetIconAdapter over ICON_IDS, and a tool button whose view it keeps.
 * onFilterReset later opens the panel on that button with the picker and styleListener, so
 * bindToolPanel has to run first. createBindings binds key 3 to a stored last value.
 */
package unnamed;

import android.view.View;

import com.google.android.libraries.snapseed.filterparameters.ArrayFilterParameterFormatter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;

public final class HdrScapeFilterFragment extends FilterEditorFragment {

    public final StyleChangeListener2 styleListener = new StyleChangeListener2(this);
    public final static FilterUiDescription INFO;
    private static final cru MODE_KEYS;
    private static final int[] ICON_IDS;
    private static final int[] FORMATTER_LABELS;
    private static final crx FORMATTERS;
    public IndexedChoiceParameter toolbarHelper;
    private View styleButtonView;

    static {
        FilterInfoBuilder filterInfoBuilder = FilterUiDescription.newBuilder(105);
        filterInfoBuilder.setIcon(2131230976);
        filterInfoBuilder.setTitle(2131886580);
        filterInfoBuilder.filterClass = HdrScapeFilterFragment.class;
        filterInfoBuilder.summary = EventCodes.HDR_SCAPE_FILTER;
        INFO = filterInfoBuilder.build();

        Integer twelve = 12;
        Integer zero = 0;
        Integer two = 2;

        MODE_KEYS = cru.t(twelve, zero, two);
        ICON_IDS = new int[]{2131231162, 2131231163, 2131231161, 2131231164};

        // Only entries 4 to 7 hold labels, matching the style values 4 to 7 that OffsetIconAdapter
        // produces for its four icons; the leading zeros pad indices 0 to 3.
        FORMATTER_LABELS = new int[]{0, 0, 0, 0, 2131886616, 2131886617, 2131886615, 2131886618};

        FORMATTERS = crx.h(twelve, FilterParameterFormatter.createIntFormatter(2131886666), zero, FilterParameterFormatter.createIntFormatter(2131886660), two, FilterParameterFormatter.createIntFormatter(2131886679), 3, new ArrayFilterParameterFormatter(2131886685, FORMATTER_LABELS, 2131886863));
    }

    @Override
    protected final void bindToolPanel(ToolPanelController toolPanelController) {
        super.bindToolPanel(toolPanelController);
        toolbarHelper = new OffsetIconAdapter(this, ICON_IDS);
        toolPanelController.reset();

        ClickHandler checkedValueUpdater = new ClickHandler(this, toolPanelController, 17);

        View addToolButton = toolPanelController.addToolButton(2131231379, getText(2131886685), checkedValueUpdater);
        // Kept so onFilterReset can anchor the style panel to this button.
        styleButtonView = addToolButton;
    }

    @Override
    public final cru getParameterKeys() {
        return MODE_KEYS;
    }

    @Override
    protected final ValueHolder createBindings() {
        MediaResult mediaResult = new MediaResult();
        mediaResult.bindKey(3, "hdr_scape_last_style");

        return mediaResult.build();
    }

    @Override
    public final void onFilterReset() {
        toolPanel.showPanelWithParameter(styleButtonView, toolbarHelper, styleListener);
    }

    @Override
    protected final FilterUiDescription getFilterInfo() {
        return INFO;
    }

    @Override
    protected final crx getFormatterRegistry() {
        return FORMATTERS;
    }
}
