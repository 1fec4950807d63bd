/*
 * Editor screen for filter 210 with four adjustable parameters, a preset chooser for parameter
 * 800, and an on/off button for parameter 19. bindToolPanel builds the preset slider and both
 * buttons; picks from the slider arrive in VintagePresetListener, which applies them and updates
 * the button. A filter reset reopens the preset panel, and the last preset is bound to a stored
 * key.
 */
package unnamed;

import android.view.View;

import com.google.android.libraries.snapseed.filterparameters.BooleanFilterParameterFormatter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;
import com.google.android.libraries.snapseed.view.ToolButton;

public final class VintageTool extends FilterEditorFragment {
    public static final FilterUiDescription INFO;
    private static final cru DEFAULT_KEYS;
    private static final DecodeHints FORMATTERS;
    /**
     * One icon per preset in the chooser, twelve in all.
     */
    private static final int[] ICON_IDS =
        {2131231136, 2131231144, 2131231146, 2131231148, 2131231150, 2131231152, 2131231154, 2131231156, 2131231158, 2131231137, 2131231139, 2131231141};
    private View hintView;
    public IndexedChoiceParameter presetSlider;
    public final VintagePresetListener presetListener = new VintagePresetListener(this);
    public ToolButton vintageButton;

    static {
        FilterInfoBuilder newBuilder = FilterUiDescription.newBuilder(210);
        newBuilder.setIcon(2131230980);
        newBuilder.setTitle(2131886596);
        newBuilder.filterClass = VintageTool.class;
        newBuilder.summary = EventCodes.VINTAGE;
        INFO = newBuilder.build();
        DEFAULT_KEYS = cru.u(0, 2, 9, 6);
        ImmutableMapBuilder c = DecodeHints.builder();
        c.put(0, FilterParameterFormatter.createIntFormatter(2131886660));
        c.put(2, FilterParameterFormatter.createIntFormatter(2131886679));
        c.put(9, FilterParameterFormatter.createIntFormatter(2131886686));
        c.put(6, FilterParameterFormatter.createIntFormatter(2131886696));
        // Parameter 800 is formatted by index rather than as a number.
        c.put(800, new FilterParameterFormatter(2131886685, FilterParameterFormatter.INDEX_VALUE_FORMATTER, 2131886863));
        c.put(19, new BooleanFilterParameterFormatter(0, 2131886426, 2131886427));
        FORMATTERS = c.build();
    }

    @Override
    protected final void bindToolPanel(ToolPanelController toolPanelController) {
        super.bindToolPanel(toolPanelController);
        this.presetSlider = new IndexedChoiceParameter(this, 800, ICON_IDS);
        toolPanelController.reset();
        this.hintView = toolPanelController.addToolButton(2131231379, getText(2131886685), new PanelClickListener(
            this, toolPanelController, 10));
        // The on/off button's listener receives the default value of parameter 19.
        int intValue = ((Number) this.filterParameter.getDefaultValue(19)).intValue();
        this.vintageButton = toolPanelController.addToolButton(2131231223, getText(2131886658), new ParameterClickListener(
            this, intValue, 2));
        // Starts selected when parameter 19 is non-zero.
        this.vintageButton.setSelected(this.filterParameter.getParameterInteger(19) != 0);
    }

    @Override
    public final cru getParameterKeys() {
        return DEFAULT_KEYS;
    }

    @Override
    protected final ValueHolder createBindings() {
        MediaResult mediaResult = new MediaResult();
        // Binds parameter 800 to the "vintage_last_preset" key.
        mediaResult.put(800, "vintage_last_preset");
        return mediaResult.build();
    }

    @Override
    public final void onFilterReset() {
        // After a reset the preset chooser is shown again with its listener.
        this.toolPanel.showPanelWithParameter(this.hintView, this.presetSlider, this.presetListener);
    }

    @Override
    protected final FilterUiDescription getFilterInfo() {
        return INFO;
    }

    @Override
    protected final DecodeHints getFormatterRegistry() {
        return FORMATTERS;
    }
}
