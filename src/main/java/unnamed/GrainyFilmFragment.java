/*
 * Sets up the grainy film filter editor, whose style is stored in key 800 rather than 3. The
 * static block builds the descriptor, lists keys 14 and 9, and registers integer formatters for
 * them plus a name formatter for 800 over eighteen style names. onSettingsChanged builds the
 * preview parameter for 800 once and bindToolPanel adds the style button. onFilterReset shows the
 * panel from those fields with GrainyFilmListener, so both methods must run first. createBindings
 * ties 800 to the stored "grainy_film_last_preset" value.
 */
package unnamed;

import android.view.View;

import com.google.android.libraries.snapseed.filterparameters.ArrayFilterParameterFormatter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;

public final class GrainyFilmFragment extends FilterEditorFragment {
    public static final FilterUiDescription DESCRIPTOR;
    private static final cru availableStyles;
    private static final int[] styleNameIds;
    private static final crx formatters;
    public BitmapChoiceParameter styleParameter;
    private final ResultListDispatcher styleStepListener = new ResultListDispatcher(this, 5);
    public final GrainyFilmListener styleListener = new GrainyFilmListener(this);
    private View styleContainer;

    static {
        FilterInfoBuilder filterBuilder = FilterUiDescription.newBuilder(208);
        filterBuilder.setIcon(R.drawable.ic_filter_grain);
        filterBuilder.setTitle(R.string.category_grainy_film);
        filterBuilder.filterClass = GrainyFilmFragment.class;
        filterBuilder.summary = EventCodes.GRAINY_FILM;
        DESCRIPTOR = filterBuilder.build();
        availableStyles = cru.s(14, 9);
        // Eighteen name resources, given to the key 800 formatter in this order.
        styleNameIds = new int[]{R.string.style_sepia_cross, R.string.style_bright_sepia_cross, R.string.style_bright_cross, R
                .string.style_black_n_white_cross, R.string.style_dark_cross, R.string.style_retro_cross, R.string
                .style_dark_paper_cross, R.string.style_grainy_film_fix_size, R.string.style_old_time_cross, R.string
                .style_dark_matte_2, R.string.style_bright_matte_cross, R.string.style_bright_cross_2, R.string.style_dark_s_cross,
                R.string.style_light_s_cross, R.string.style_bright_sepia_cross_2, R.string.style_dark_cross_2, R.string
                .style_muted_colors_cross, R.string.style_bright_center_cross};
        // Key 800 must match the key used in onSettingsChanged, createBindings and
        // GrainyFilmListener, each of which writes 800 as a literal.
        formatters = crx.g(14, FilterParameterFormatter.createIntFormatter(R.string.grainy_film_ussm_strength), 9,
                FilterParameterFormatter.createIntFormatter(R.string.media_style_strength_title), 800, new
                ArrayFilterParameterFormatter(R.string.looks_style_title, styleNameIds, R.string.value_text_format));
    }

    @Override
    public final void onSettingsChanged() {
        if (this.styleParameter == null) {
            // Built once; the null check stops later settings changes from replacing the preview
            // parameter that onFilterReset and the listener read.
            this.styleParameter = createPreviewTask(800, this.styleStepListener);
        }
    }

    @Override
    protected final void bindToolPanel(ToolPanelController controller) {
        super.bindToolPanel(controller);
        controller.reset();
        // Click handler code 15 belongs to this fragment's style button.
        this.styleContainer = controller.addToolButton(R.drawable.ic_style, getText(R.string.looks_style_title), new ClickHandler
                (this, controller, 15));
    }

    @Override
    public final cru getParameterKeys() {
        return availableStyles;
    }

    @Override
    protected final ValueHolder createBindings() {
        MediaResult builder = new MediaResult();
        builder.put(800, "grainy_film_last_preset");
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
