package unnamed;

import android.graphics.RectF;

import com.google.android.libraries.snapseed.filterparameters.BooleanFilterParameterFormatter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;
import com.google.android.libraries.snapseed.view.ParameterOverlayView;
import com.google.android.libraries.snapseed.view.ToolButton;
import com.google.photos.editing.algorithms.text.TextStyle;

import java.util.Locale;

/**
 * Text editor (the tool list names it ToneTool). The text (key 2300) is typed in
 * TextInputDialogFragment; styles and their variations (keys 3 and 2301) come from
 * TextStyleCatalog; opacity is the swipe parameter and invert a toggle. Styles that cannot draw
 * the text show unchecked, and text a style cannot draw is offered for deletion first. The text box
 * on the photo is offered to accessibility services, which can move it up and down.
 */
public final class ToneTool extends FilterEditorFragment implements FilterParameterHolder, PickerListener {
    public static final int FILTER_ID = 18;
    public static final int KEY_STYLE = 3;
    public static final int KEY_TEXT = 2300;
    public static final int KEY_VARIATION = 2301;
    public static final int KEY_OPACITY = 2302;
    public static final int KEY_INVERT = 2308;
    public static final int KEY_ROTATION = 2309;
    public static final int KEY_LANGUAGE = 2310;

    public static final FilterUiDescription INFO;
    private static final ImmutableList KEYS = ImmutableList.of(KEY_OPACITY);

    /** The style list, shown again whenever the text or the style changes. */
    public StyleOption selectionView;
    public final EditorSelectionListener styleListener = new EditorSelectionListener(this);
    /** Lays the text out again after a text or style change (a render with preprocessing). */
    public FilterPreviewController session;
    public FilterPreviewController textDialogCallback;
    /** How often each style was picked in this edit. */
    public final int[] stylePicks = new int[TextStyleCatalog.styleCount];
    /** Hands this tool to the text and confirm dialogs. */
    public final ButtonHolder dialogListener = new ButtonHolder(this);
    private ToolButton styleButton;
    /** The photo's overlay, and the text box on it (both reports and moves the box). */
    public ParameterOverlayView viewport;
    public TextBox selector;
    public TextBox transformer;
    private ParameterGridController boxAccessibility;
    private final FormatterSourceRegistry formatters = DecodeHints.create(
            KEY_STYLE, new FilterParameterFormatter(R.string.param_text_style, new ParameterValueFormatter(0)),
            KEY_VARIATION, new FilterParameterFormatter(R.string.param_text_style, new StyleValueFormatter(this)),
            KEY_TEXT, new FilterParameterFormatter(R.string.tool_title_text, new ParameterValueFormatter(1)),
            KEY_OPACITY, FilterParameterFormatter.createIntFormatter(R.string.param_text_opacity),
            KEY_INVERT, new BooleanFilterParameterFormatter(R.string.text_tool_invert, R.string.value_off, R.string.value_on),
            KEY_LANGUAGE, new FilterParameterFormatter(0, new ParameterValueFormatter(1)));

    static {
        FilterInfoBuilder builder = FilterUiDescription.newBuilder(FILTER_ID);
        builder.setIcon(R.drawable.ic_tool_text);
        builder.setTitle(R.string.tool_title_text);
        builder.filterClass = ToneTool.class;
        INFO = builder.build();
    }

    /**
     * A new text starts with the default words, centred, fully opaque, in the first style; keys
     * the filter table already gives keep their defaults.
     */
    @Override
    protected final FilterParameter createDefaultParameter() {
        FilterParameter parameter = super.createDefaultParameter();
        Object[] defaults = {KEY_TEXT, getString(R.string.text_default),
                KEY_LANGUAGE, Locale.getDefault().getISO3Language(), KEY_STYLE, 0, KEY_VARIATION, 0,
                KEY_OPACITY, 100, KEY_INVERT, 0, KEY_ROTATION, 0.0f, 43, 0.1f, 44, 0.9f, 45, 0.4f, 46, 0.6f};
        for (int i = 0; i < defaults.length; i += 2) {
            if (!parameter.hasParameter((Integer) defaults[i])) {
                parameter.setParameterValue((Integer) defaults[i], defaults[i + 1]);
            }
        }
        return parameter;
    }

    @Override
    protected final void onOverlayReady(ParameterOverlayView overlayView) {
        viewport = overlayView;
        selector = new TextBox(this);
        transformer = selector;
        boxAccessibility = new ParameterGridController(overlayView, new ToolPanelDelegate(this), this);
        overlayView.addLayer(boxAccessibility.touchHandler);
    }

    public final CharSequence getDefaultDescription() {
        return getDescription();
    }

    @Override
    public final void onPickerTouched(int index, float x, float y) {
    }

    /** A step up or down moves the box as far as its menu actions do. */
    @Override
    public final void onPickerAction(int index, int step) {
        RectF bounds = new RectF();
        selector.fillBounds(bounds);
        transformer.nudge(bounds, step * 6f);
        boxAccessibility.invalidateGrid();
    }

    @Override
    protected final void bindToolPanel(ToolPanelController controller) {
        super.bindToolPanel(controller);
        selectionView = new StyleOption(this, this, TextStyleCatalog.thumbnailResIds);
        controller.reset();
        styleButton = controller.addToolButton(R.drawable.ic_style, getText(R.string.param_text_style),
                new PanelClickListener(this, controller, 4));
        controller.addToolButton(R.drawable.ic_text_edit, getText(R.string.text_tool_edit), view -> showTextDialog());
        ToolButton invert = controller.addToolButton(R.drawable.ic_text_invert, getText(R.string.text_tool_invert),
                new ParameterClickListener(this, 1, 0));
        invert.setSelected(filterParameter.getParameterInteger(KEY_INVERT) != 0);
    }

    @Override
    public final void onFilterReset() {
        toolPanel.showPanelWithParameter(styleButton, selectionView, styleListener);
    }

    /** Whether the style can draw the current text. */
    public final boolean isStyleAvailable(int style) {
        return TextStyle.doesStyleSupportText(style, filterParameter.getParameterString(KEY_TEXT));
    }

    public final void showTextDialog() {
        TextInputDialogFragment dialog = new TextInputDialogFragment();
        dialog.listener = dialogListener;
        dialog.text = filterParameter.getParameterString(KEY_TEXT);
        dialog.show(fragmentManager, "TextInputDialogFragment");
    }

    /** The typed text was kept: the styles that can draw it are shown again. */
    public final void onTextApplied() {
        selectedIds.add(KEY_TEXT);
        toolPanel.showParameter(selectionView, false);
    }

    @Override
    protected final void onSessionCreated(FilterSession filterSession) {
        session = new FilterPreviewController(filterSession, this);
        textDialogCallback = session;
    }

    @Override
    public final FilterParameter getParameter() {
        return filterParameter;
    }

    /** The laid-out parameter comes back from the preview render. */
    @Override
    public final void setParameter(int result, FilterParameter parameter) {
        filterParameter.copyFrom(parameter);
        addSessionListener(null);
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
        return formatters;
    }
}
