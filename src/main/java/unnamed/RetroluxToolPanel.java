/*
 * Defines the editor panel for a filter with a style choice. A static block builds the tool's
 * description, the parameter ids it edits with an integer formatter for each, an index formatter
 * for parameter 3, and the thirteen drawables for the style buttons. bindToolPanel resets the
 * panel, creates the style choice adapter over those drawables, and adds two tool buttons handled
 * by ClickHandler2 with codes 2 and 3. onFilterReset shows the style chooser anchored to the first
 * button, with ValueChangeHandler applying the selections. createBindings ties parameter 3 to a
 * stored setting.
 */
package unnamed;

import android.view.View;

import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;
import com.google.android.libraries.snapseed.view.ToolButton;

/**
 * Panel for controls.
 */
public final class RetroluxToolPanel extends FilterEditorFragment {

    /**
     * All four static fields are filled once in the static block at the end of the class.
     */
    public static final FilterUiDescription toolDescriptor;
    private static final ImmutableList supportedParameterIds;
    private static final DecodeHints parameterFormatters;
    private static final int[] buttonIds;

    /**
     * Recreated on each bind, so onFilterReset always uses the adapter from the latest bind.
     */
    public ToolStyleChoiceParameter buttonAdapter;
    public final ValueChangeHandler valueListener = new ValueChangeHandler(this);
    private View controlView;

    @Override
    protected void bindToolPanel(ToolPanelController panelLayout) {
        super.bindToolPanel(panelLayout);

        this.buttonAdapter = new ToolStyleChoiceParameter(this, 3, buttonIds);
        panelLayout.reset();

        View controlView = panelLayout.addToolButton(R.drawable.quantum_ic_undo_white_24,
                getString(R.string.style), new ClickHandler2(this, panelLayout, 2));
        // Kept as the anchor that onFilterReset passes to showPanelWithParameter.
        this.controlView = controlView;

        ToolButton reset = panelLayout.addToolButton(R.drawable.quantum_ic_refresh_white_24,
                getString(R.string.random_style), new ClickHandler2(this, panelLayout, 3));
        reset.setContentDescription(getString(R.string.hold_drag));
        reset.reportsSelection = false;
    }

    @Override
    public ImmutableList getParameterKeys() {
        return supportedParameterIds;
    }

    @Override
    protected ValueHolder createBindings() {
        MediaResult settingBuilder = new MediaResult();
        // Stores the value of parameter 3 under the key retrolux_last_style.
        settingBuilder.put(3, "retrolux_last_style");
        return settingBuilder.build();
    }

    @Override
    public void onFilterReset() {
        // Shows the style chooser at the first tool button, with valueListener handling the pick.
        this.toolPanel
                .showPanelWithParameter(this.controlView, buttonAdapter, valueListener);
    }

    @Override
    protected FilterUiDescription getFilterInfo() {
        return toolDescriptor;
    }

    @Override
    protected DecodeHints getFormatterRegistry() {
        return parameterFormatters;
    }

    static {
        FilterInfoBuilder builder = FilterUiDescription.newBuilder(16);
        builder.setIcon(R.drawable.ic_style_white_24);
        builder.setTitle(R.string.retro_title);
        builder.filterClass = RetroluxToolPanel.class;
        builder.summary = EventTypes.RETROLUX;

        toolDescriptor = builder.build();

        // Six ids, and each gets an integer formatter just below.
        supportedParameterIds = ImmutableList.of(0, 1, 2, 9, 233, 232);

        ImmutableMapBuilder formatterBuilder = DecodeHints.builder();

        formatterBuilder.put(0, FilterParameterFormatter.createIntFormatter(R.string.change_ix));
        formatterBuilder.put(1, FilterParameterFormatter.createIntFormatter(R.string.change_iy));
        formatterBuilder.put(2, FilterParameterFormatter.createIntFormatter(R.string.change_rot));
        formatterBuilder.put(9, FilterParameterFormatter.createIntFormatter(R.string.color_fade));
        formatterBuilder.put(233, FilterParameterFormatter.createIntFormatter(R.string.grain_amount_param));
        formatterBuilder.put(232, FilterParameterFormatter.createIntFormatter(R.string.blur));

        // Parameter 3 gets an index formatter, with selected_style as its second string.
        formatterBuilder.put(3,
                new FilterParameterFormatter(R.string.style,
                        FilterParameterFormatter.INDEX_VALUE_FORMATTER,
                        R.string.selected_style));

        parameterFormatters = formatterBuilder.build();

        // Thirteen drawables at indices 0 to 12, one for each style button the adapter shows.
        buttonIds = new int[]{
                R.drawable.ic_filter_retrolux_0,
                R.drawable.ic_filter_retrolux_1,
                R.drawable.ic_filter_retrolux_2,
                R.drawable.ic_filter_retrolux_3,
                R.drawable.ic_filter_retrolux_4,
                R.drawable.ic_filter_retrolux_5,
                R.drawable.ic_filter_retrolux_6,
                R.drawable.ic_filter_retrolux_7,
                R.drawable.ic_filter_retrolux_8,
                R.drawable.ic_filter_retrolux_9,
                R.drawable.ic_filter_retrolux_10,
                R.drawable.ic_filter_retrolux_11,
                R.drawable.ic_filter_retrolux_12
        };
    }
}
