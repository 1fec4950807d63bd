/*
 * Runs the lens blur tool. It keeps a sharp centre (keys 24 and 25) and blurs the rest, with blur,
 * transition and vignette as swipe parameters, and the style and linear mode set from panel
 * buttons. Defaults fill only keys the base parameter lacks. When the overlay is ready, a
 * draggable point overlay and an accessibility grid are added, and both are synced from the stored
 * centre. Dragging goes through onPointChanged, which clamps the point, writes both keys and
 * requests a render only on a real change. A reset reloads the centre into the overlay once the
 * overlay exists.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.PointF;

import com.google.android.libraries.snapseed.filterparameters.BooleanFilterParameterFormatter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;
import com.google.android.libraries.snapseed.view.ParameterOverlayView;
import com.google.android.libraries.snapseed.view.ToolButton;

/**
 * Lens blur editor. A sharp area around a draggable centre (keys 24, 25) is kept and the rest
 * blurred; the area is an ellipse or, in linear mode (key 204), a band, sized by keys 202 and
 * 203. Blur strength, transition and vignette are the swipe parameters; the blur style (key 3)
 * is picked from a list.
 */
public final class TiltEditor extends FilterEditorFragment implements ParameterChangeListener, PickerListener {
    public static final int FILTER_ID = 15;
    public static final int KEY_STYLE = 3;
    public static final int KEY_WIDTH = 202;
    public static final int KEY_HEIGHT = 203;
    public static final int KEY_LINEAR = 204;
    public static final int KEY_BLUR = 205;
    public static final int KEY_TRANSITION = 206;
    public static final int KEY_VIGNETTE = 207;

    public static final FilterUiDescription TOOL_INFO;
    /**
     * Only these three keys are swipe parameters; the centre, size, style and linear keys are
     * changed through the overlay or the tool buttons.
     */
    private static final ImmutableList KEYS = ImmutableList.of(KEY_BLUR, KEY_TRANSITION, KEY_VIGNETTE);
    private static final int[] STYLE_ICONS = {R.drawable.lens_blur_style_1, R.drawable.lens_blur_style_2,
            R.drawable.lens_blur_style_3, R.drawable.lens_blur_style_4, R.drawable.lens_blur_style_5,
            R.drawable.lens_blur_style_6};
    private static final FormatterSourceRegistry FORMATTERS = DecodeHints.create(
            KEY_BLUR, FilterParameterFormatter.createIntFormatter(R.string.param_blur_strength),
            KEY_TRANSITION, FilterParameterFormatter.createIntFormatter(R.string.param_transition),
            KEY_VIGNETTE, FilterParameterFormatter.createIntFormatter(R.string.param_vignette_strength),
            KEY_STYLE, new FilterParameterFormatter(R.string.looks_style_title,
                    FilterParameterFormatter.INDEX_VALUE_FORMATTER, R.string.value_text_format),
            KEY_LINEAR, new BooleanFilterParameterFormatter(R.string.lens_blur_linear, R.string.value_off,
                    R.string.value_on));

    static {
        FilterInfoBuilder builder = FilterUiDescription.newBuilder(FILTER_ID);
        builder.setIcon(R.drawable.ic_tool_lens_blur);
        builder.setTitle(R.string.tool_title_lens_blur);
        builder.filterClass = TiltEditor.class;
        TOOL_INFO = builder.build();
    }

    /** The centre of the sharp area, as fractions of the image. */
    public final PointF pointPosition = new PointF(0.5f, 0.5f);
    /** Half size of the centre's accessibility box; read from resources on first use. */
    public PointF handleSize;
    /** Whether entering linear mode swapped width and height. */
    public boolean flipped;
    public IndexedChoiceParameter optionSelector;
    public final TiltModeSelectListener optionListener = new TiltModeSelectListener(this);
    public Resources resources;
    private ParameterPointOverlay centerOverlay;
    private ParameterGridController pointHandler;

    /** Keys the filter table does not describe start sharp in the middle with a medium blur. */
    @Override
    protected final FilterParameter createDefaultParameter() {
        FilterParameter parameter = super.createDefaultParameter();
        // Pairs of key then value: every even index must hold an Integer key, or the cast below
        // fails. For example, the sharp area starts 0.4 wide and 0.25 high, centred at (0.5, 0.5).
        Object[] defaults = {24, 0.5f, 25, 0.5f, KEY_WIDTH, 0.4f, KEY_HEIGHT, 0.25f, KEY_LINEAR, 0,
                KEY_STYLE, 0, KEY_BLUR, 50, KEY_TRANSITION, 30, KEY_VIGNETTE, 0};
        for (int i = 0; i < defaults.length; i += 2) {
            // Keys the base parameter already holds keep their values; only missing keys get these
            // defaults.
            if (!parameter.hasParameter((Integer) defaults[i])) {
                parameter.setParameterValue((Integer) defaults[i], defaults[i + 1]);
            }
        }
        return parameter;
    }

    @Override
    public final void onViewReady() {
        // Fetched before the base setup runs, so the field is already set while that setup runs.
        resources = getResources();
        super.onViewReady();
    }

    @Override
    protected final void onOverlayReady(ParameterOverlayView overlayView) {
        // This editor is the picker listener, so accessibility touches and steps come back to
        // onPickerTouched and onPickerAction.
        pointHandler = new ParameterGridController(overlayView, new PointLabelAdapter(this), this);
        centerOverlay = new ParameterPointOverlay(overlayView);
        centerOverlay.listener = this;
        centerOverlay.initToggle();
        centerOverlay.select();
        overlayView.addOverlay(centerOverlay);
        overlayView.addOverlay(pointHandler.touchHandler);
        // Loads the stored centre so the overlay starts where the parameter says, not at the
        // field's initial 0.5 values.
        pointPosition.set(filterParameter.getParameterFloat(24), filterParameter.getParameterFloat(25));
        centerOverlay.setPosition(pointPosition.x, pointPosition.y);
        // Runs after centerOverlay is assigned; applyAngleMode does nothing while centerOverlay is
        // null.
        applyAngleMode(filterParameter.getParameterInteger(KEY_LINEAR) != 0);
    }

    @Override
    protected final void bindToolPanel(ToolPanelController controller) {
        super.bindToolPanel(controller);
        // Rebuilt on each bind: a choice list over key 3 with one icon per style, six in all.
        optionSelector = new IndexedChoiceParameter(this, KEY_STYLE, STYLE_ICONS);
        controller.reset();
        controller.addToolButton(R.drawable.ic_style, getText(R.string.looks_style_title), new ClickHandler(this, controller, 4));
        ToolButton linear = controller.addToolButton(R.drawable.ic_lens_blur_linear, getText(R.string.lens_blur_linear),
                new ParameterClickListener(this, 1, 1));
        // A nonzero key 204 means linear mode, so the button starts lit.
        linear.setSelected(filterParameter.getParameterInteger(KEY_LINEAR) != 0);
    }

    /** Keeps a point inside the image. */
    public final void clampPosition(PointF point) {
        // Each coordinate is limited to 0..1; for example (1.3, -0.2) becomes (1.0, 0.0).
        point.set(AppUtils.clampFloat(point.x, 0.0f, 1.0f), AppUtils.clampFloat(point.y, 0.0f, 1.0f));
    }

    /** The width and height of the sharp area. */
    public final void fillDimensions(PointF size) {
        size.set(filterParameter.getParameterFloat(KEY_WIDTH), filterParameter.getParameterFloat(KEY_HEIGHT));
    }

    /** Shows the sharp area as a band (its half height) or as an ellipse (its half width). */
    public final void applyAngleMode(boolean linear) {
        if (centerOverlay != null) {
            PointF size = new PointF();
            fillDimensions(size);
            // With the default sizes, linear mode passes 0.25 (the height) and ellipse mode passes
            // 0.4 (the width); the second value is always 0.
            centerOverlay.setNormalizedPosition(linear ? size.y : size.x, 0.0f);
        }
    }

    @Override
    public final void onPointChanged(float x, float y) {
        pointPosition.set(x, y);
        clampPosition(pointPosition);
        // The clamped centre is written, not the raw x and y.
        boolean changed = filterParameter.setParameterValue(24, pointPosition.x);
        // The setter comes first, so y is always written; with changed on the left, a true x
        // result would skip writing y.
        changed = filterParameter.setParameterValue(25, pointPosition.y) || changed;
        // Both keys are marked even when neither value changed.
        selectedIds.add(24);
        selectedIds.add(25);
        if (changed) {
            // Asks for a new render only when a value actually changed, so a drag that stays
            // clamped at an edge triggers no render.
            addSessionListener(null);
        }
        // The announcement uses the unclamped x and y.
        hintHelper.announceHover(parameterOverlay, R.string.action_tilt_point_position_content_description, x, y);
        // Remeasures the accessibility grid so its box follows the moved centre.
        pointHandler.invalidateGrid();
    }

    @Override
    public final void onToggled(boolean engaged) {
        if (onBoarding != null) {
            // While the point overlay is engaged, onboarding stays locked.
            onBoarding.locked = engaged;
        }
    }

    @Override
    public final void onPickerTouched(int index, float x, float y) {
        // Only moves the overlay; the parameters are written by onPointChanged.
        centerOverlay.setPosition(x, y);
    }

    @Override
    public final void onPickerAction(int index, int step) {
    }

    @Override
    public final void onFilterReset() {
        // The centre field is refreshed even before the overlay exists; the overlay and mode are
        // synced only after onOverlayReady has run.
        pointPosition.set(filterParameter.getParameterFloat(24), filterParameter.getParameterFloat(25));
        if (centerOverlay != null) {
            centerOverlay.setPosition(pointPosition.x, pointPosition.y);
            applyAngleMode(filterParameter.getParameterInteger(KEY_LINEAR) != 0);
        }
    }

    @Override
    public final ImmutableList getParameterKeys() {
        return KEYS;
    }

    @Override
    protected final FilterUiDescription getFilterInfo() {
        return TOOL_INFO;
    }

    @Override
    protected final FormatterSourceRegistry getFormatterRegistry() {
        return FORMATTERS;
    }
}
