/*
 * Sets up the glamour glow filter editor with three listed parameter keys (1118, 2 and 11) and one
 * style chooser for key 3. The static block builds the descriptor and a formatter for each key;
 * the style uses the plain index formatter rather than a name list. onSettingsChanged builds the
 * style preview parameter once and bindToolPanel adds the style button. onFilterReset shows the
 * panel from those fields with GlamourGlowListener, and createBindings ties key 3 to the stored
 * "glamour_glow_last_style" value.
 */
package unnamed;

import android.view.View;

import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;

public final class GlamourGlowFragment extends FilterEditorFragment {
    public static final FilterUiDescription DESCRIPTOR;
    private static final crx formatters;
    private static final cru availableStyles;
    public BitmapChoiceParameter styleParameter;
    private final ResultListDispatcher styleStepListener = new ResultListDispatcher(this, 4);
    public final GlamourGlowListener styleListener = new GlamourGlowListener(this);
    private View styleContainer;

    static {
        FilterInfoBuilder filterBuilder = FilterUiDescription.newBuilder(116);
        filterBuilder.setIcon(R.drawable.ic_filter_glamor_blow);
        filterBuilder.setTitle(R.string.category_glamour_glow);
        filterBuilder.filterClass = GlamourGlowFragment.class;
        filterBuilder.summary = EventCodes.GLAMOUR_GLOW;
        DESCRIPTOR = filterBuilder.build();
        availableStyles = cru.t(1118, 2, 11);
        // Four key and formatter pairs: three integer formatters titled ambiance, contrast and
        // warmth, and the index-formatted style key 3.
        formatters = crx.h(1118, FilterParameterFormatter.createIntFormatter(R.string.tune_image_ambiance), 2,
                FilterParameterFormatter.createIntFormatter(R.string.contrast_strength_title), 11,
                FilterParameterFormatter.createIntFormatter(R.string.tune_image_warmth), 3,
                new FilterParameterFormatter(R.string.looks_style_title, FilterParameterFormatter.INDEX_VALUE_FORMATTER, R.string
                        .value_text_format));
    }

    @Override
    public final void onSettingsChanged() {
        // Built only while still null, so repeated settings changes reuse the first preview
        // parameter and its step listener.
        if (this.styleParameter == null) {
            this.styleParameter = createPreviewTask(3, this.styleStepListener);
        }
    }

    @Override
    protected final void bindToolPanel(ToolPanelController controller) {
        super.bindToolPanel(controller);
        controller.reset();
        // Click handler code 14 belongs to this fragment's style button; the other fragments pass
        // their own codes.
        this.styleContainer = controller.addToolButton(R.drawable.ic_style, getText(R.string.looks_style_title), new ClickHandler
                (this, controller, 14));
    }

    @Override
    public final cru getParameterKeys() {
        return availableStyles;
    }

    @Override
    protected final ValueHolder createBindings() {
        MediaResult builder = new MediaResult();
        builder.put(3, "glamour_glow_last_style");
        return builder.build();
    }

    @Override
    public final void onFilterReset() {
        this.toolPanel.showPanelWithParameter(this.styleContainer, this.styleParameter, this.styleListener);
    }

    @Override
    protected final FilterUiDescription getFilterInfo() {
        return DESCRIPTOR;
    }

    @Override
    protected final crx getFormatterRegistry() {
        return formatters;
    }
}
