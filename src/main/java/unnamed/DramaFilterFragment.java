/*
 * Sets up the drama filter editor. A static block builds the shared descriptor, the parameter keys
 * that getParameterKeys returns and one formatter for each key. Instance methods set up a single
 * style chooser for parameter 3: bindToolPanel adds the style button and onSettingsChanged creates
 * the style preview parameter once. onFilterReset then shows the panel from those two fields plus
 * DramaStyleListener, so both methods must run before it. createBindings ties parameter 3 to the
 * stored "drama_last_style" value.
 */
package unnamed;

import android.view.View;

import com.google.android.libraries.snapseed.filterparameters.ArrayFilterParameterFormatter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;

public final class DramaFilterFragment extends FilterEditorFragment {
    public static final FilterUiDescription DESCRIPTOR;
    private static final crx parameterFormatters;
    private static final int[] styleNameIds;
    private static final cru availableStyles;
    public BitmapChoiceParameter styleParameter;
    public final DramaStyleListener styleListener = new DramaStyleListener(this);
    private final ResultListDispatcher styleButtonListener = new ResultListDispatcher(this, 2);
    private View styleContainer;

    static {
        FilterInfoBuilder filterBuilder = FilterUiDescription.newBuilder(9);
        filterBuilder.setIcon(R.drawable.ic_filter_drama);
        filterBuilder.setTitle(R.string.looks_category_drama);
        filterBuilder.filterClass = DramaFilterFragment.class;
        filterBuilder.summary = EventCodes.DRAMA;
        DESCRIPTOR = filterBuilder.build();
        // Keys 12 and 2 are the listed parameters. The style key 3 is not among them; it is
        // changed through the style button and DramaStyleListener instead.
        availableStyles = cru.s(12, 2);
        styleNameIds = new int[]{R.string.style_drama_1, R.string.style_drama_2, R.string.style_drama_3, R.string.style_drama_4, R
                .string.style_drama_5, R.string.style_drama_6};
        // Three key and formatter pairs: 12 and 2 get integer formatters, and style key 3 gets the
        // six names in styleNameIds.
        parameterFormatters = crx.g(12, FilterParameterFormatter.createIntFormatter(R.string.drama_saturation),
                2, FilterParameterFormatter.createIntFormatter(R.string.contrast_strength_title),
                3, new ArrayFilterParameterFormatter(R.string.looks_style_title, styleNameIds, R.string.value_text_format));
    }

    @Override
    public final void onSettingsChanged() {
        // The null check builds the preview parameter only on the first settings change, so later
        // calls keep the same instance that onFilterReset and the listener read.
        if (this.styleParameter == null) {
            this.styleParameter = createPreviewTask(3, this.styleButtonListener);
        }
    }

    @Override
    protected final void bindToolPanel(ToolPanelController controller) {
        super.bindToolPanel(controller);
        controller.reset();
        this.styleContainer = controller.addToolButton(R.drawable.ic_style, getText(R.string.looks_style_title), new ClickHandler
                (this, controller, 10));
    }

    @Override
    public final cru getParameterKeys() {
        return availableStyles;
    }

    @Override
    protected final ValueHolder createBindings() {
        MediaResult builder = new MediaResult();
        builder.put(3, "drama_last_style");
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
        return parameterFormatters;
    }
}
