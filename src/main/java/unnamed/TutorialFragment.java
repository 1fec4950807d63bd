package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.google.android.libraries.snapseed.filterparameters.ArrayFilterParameterFormatter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;
import com.google.android.libraries.snapseed.view.ParameterOverlayView;
import com.google.android.libraries.snapseed.view.ToolButton;

import java.util.concurrent.atomic.AtomicReference;

/**
 * RAW develop editor (the tool list names it TutorialFragment), the first step of a RAW photo's
 * stack: exposure, white balance (temperature in kelvin, key 33, and tint, key 34), highlights,
 * shadows, contrast, structure and saturation as swipe parameters. The white balance button
 * opens presets (key 2601); while they show, the first touch on the photo brings up a spot that
 * picks the white point from the colour under it, and a touch peeks under the presets.
 */
public final class TutorialFragment extends FilterEditorFragment
        implements ToolStateHolder.Editor, PointChangeListener, PickerListener {
    public static final int FILTER_ID = 900;
    public static final int KEY_TEMPERATURE = 33;
    public static final int KEY_TINT = 34;
    public static final int KEY_AS_SHOT_TEMPERATURE = 36;
    public static final int KEY_AS_SHOT_TINT = 37;
    public static final int KEY_PRESET = 2601;
    public static final int PRESET_AS_SHOT = 0;
    public static final int PRESET_AUTO = 1;
    public static final int PRESET_TUNGSTEN = 5;
    public static final int PRESET_CUSTOM = 8;
    private static final String INTRO_TAG = "raw_intro";

    public static final FilterUiDescription DESCRIPTOR;
    /** The white balance spot, kept while the tool closes and opens again. */
    public static final TutorialController sharedState = new TutorialController();

    private static final ImmutableList KEYS = ImmutableList.of(0, KEY_TEMPERATURE, KEY_TINT, 21, 20, 1, 10, 2);
    /** Light of each preset from daylight on; as shot and auto are measured. */
    private static final float[] PRESET_KELVIN = {0f, 0f, 5500f, 6500f, 7500f, 2850f, 3800f, 5500f};
    private static final int[] PRESET_ICONS = {R.drawable.wb_preset_as_shot, R.drawable.wb_preset_auto,
            R.drawable.wb_preset_daylight, R.drawable.wb_preset_cloudy, R.drawable.wb_preset_shade,
            R.drawable.wb_preset_tungsten, R.drawable.wb_preset_fluorescent, R.drawable.wb_preset_flash};
    /** Tint added per unit of green above the red-blue mean (colours 0..1). */
    private static final float TINT_PER_GREEN = 300f;
    /** Half the side of the square the spot measures, as a fraction of the photo. */
    private static final float SPOT_HALF_SIZE = 0.02f;
    private static final FormatterSourceRegistry FORMATTERS = DecodeHints.create(
            0, FilterParameterFormatter.createIntFormatter(R.string.param_exposure),
            KEY_TEMPERATURE, new FilterParameterFormatter(R.string.param_temperature,
                    FilterParameterFormatter.UNSIGNED_INT_VALUE_FORMATTER, R.string.raw_temperature_description),
            KEY_TINT, FilterParameterFormatter.createIntFormatter(R.string.param_tint),
            21, FilterParameterFormatter.createIntFormatter(R.string.param_highlights),
            20, FilterParameterFormatter.createIntFormatter(R.string.param_shadows),
            1, FilterParameterFormatter.createIntFormatter(R.string.param_contrast),
            10, FilterParameterFormatter.createIntFormatter(R.string.param_structure),
            2, FilterParameterFormatter.createIntFormatter(R.string.param_saturation),
            KEY_PRESET, new ArrayFilterParameterFormatter(R.string.raw_white_balance, new int[]{
                    R.string.raw_wb_as_shot, R.string.raw_wb_auto, R.string.raw_wb_daylight, R.string.raw_wb_cloudy,
                    R.string.raw_wb_shade, R.string.raw_wb_tungsten, R.string.raw_wb_fluorescent,
                    R.string.raw_wb_flash, R.string.raw_wb_custom}));

    static {
        FilterInfoBuilder builder = FilterUiDescription.newBuilder(FILTER_ID);
        builder.setIcon(R.drawable.ic_tool_raw_develop);
        builder.setTitle(R.string.tool_title_raw_develop);
        builder.filterClass = TutorialFragment.class;
        DESCRIPTOR = builder.build();
    }

    /** The white balance button: opens the presets, and stays lit while the photo is peeked at. */
    public ToolButton toggleButton;
    public ToolButton targetButton;
    /** Hidden while the presets show: the parameter list button, the value header and footer. */
    public View overlayView;
    public View topPanel;
    public View bottomPanel;
    /** The swipe parameter that was active when the presets opened. */
    public int savedState;
    public ParameterOverlayView overlay;
    /** Half size of the spot's accessibility box; read from resources on first use. */
    public PointF touchRadius;
    public IndexedChoiceParameter presets;
    public final SelectionListener presetListener = new SelectionListener() {
        @Override
        public void onItemSelected(Integer item) {
            applyParameterValueChecked(KEY_PRESET, item, true);
        }

        @Override
        public void onSelectionCleared() {
        }
    };
    private final TouchEventHandler peekHandler = new ParameterTouchHandler(this, 2);
    private RotationOverlay spot;
    private ParameterGridController gridController;
    private Bitmap bitmap;
    private CardSubscription measuring;

    @Override
    public final void onViewReady() {
        sharedState.active = false;
        sharedState.stepCompleted = false;
        topPanel = rootView.findViewById(R.id.top_panel);
        bottomPanel = rootView.findViewById(R.id.bottom_panel);
        super.onViewReady();
        overlayView = toolPanel.toolsPanel;
        if (onBoarding != null) {
            onBoarding.addStateListener(new ActionCallbackAdapter(this, 2));
        }
        showIntro();
    }

    /** The RAW introduction covers the tool until it is dismissed once (prefDisplayRawIntroScreen). */
    private void showIntro() {
        FragmentManager fragments = getFragmentManager();
        IntroFragment intro = (IntroFragment) fragments.findFragmentByTag(INTRO_TAG);
        if (intro == null && SettingsPreferences.get(hostContext).getBoolean("prefDisplayRawIntroScreen", true)) {
            intro = new IntroFragment();
            fragments.beginTransaction().add(android.R.id.content, intro, INTRO_TAG).commit();
        }
        if (intro != null) {
            intro.listener = new CropListener(intro);
        }
    }

    @Override
    protected final void onOverlayReady(ParameterOverlayView overlayView) {
        overlay = overlayView;
        spot = new RotationOverlay(overlayView, this);
        spot.enabled = false;
        spot.setActive(false);
        overlayView.addLayer(spot);
        gridController = new ParameterGridController(overlayView, new SpotPointAdapter(this), this);
        gridController.setBoundsProvider(new OverlayBoundsSetter(overlayView, 5));
        overlayView.addLayer(gridController.touchHandler);
    }

    @Override
    protected final void bindToolPanel(ToolPanelController controller) {
        super.bindToolPanel(controller);
        controller.reset();
        toggleButton = controller.addToolButton(R.drawable.ic_white_balance, getText(R.string.raw_white_balance),
                new ClickHandler2(this, controller, 0));
        targetButton = toggleButton;
        presets = new IndexedChoiceParameter(this, KEY_PRESET, PRESET_ICONS);
        controller.setParameterCallbacks(presets, presetListener);
    }

    /** While the presets are up, or peeked under, a touch on the photo peeks under them. */
    @Override
    public final void onPanelVisibilityChanged(boolean isVisible) {
        super.onPanelVisibilityChanged(isVisible);
        if (toggleButton != null && toggleButton.isSelected()) {
            parameterOverlay.panelTouchHandler = peekHandler;
        }
    }

    /** Closing the presets in any other way ends the white balance mode too. */
    @Override
    public final boolean isToolPanelSetUp() {
        if (toggleButton != null && toggleButton.isSelected()) {
            hideIntro();
            restoreState();
        }
        return super.isToolPanelSetUp();
    }

    /** Keeps the active swipe parameter while the presets show. */
    public final int saveState() {
        return filterParameter.getActiveParameterKey();
    }

    public final void restoreState() {
        overlayView.setVisibility(View.VISIBLE);
        topPanel.setVisibility(View.VISIBLE);
        bottomPanel.setVisibility(View.VISIBLE);
        onParameterSelected(savedState);
    }

    /** The first touch on the photo while the presets show brings up the spot where it was last. */
    public final void advanceStep() {
        sharedState.stepCompleted = true;
        sharedState.active = true;
        PointF point = sharedState.getPoint();
        spot.enabled = true;
        spot.setActive(true);
        spot.setNormalized(point.x, point.y);
        AccessibilityAnnouncer.announceText(rootView, getText(R.string.raw_spot_shown));
        gridController.invalidateGrid();
    }

    /** Takes the spot away; it comes back with the next first touch. */
    public final void hideIntro() {
        sharedState.active = false;
        sharedState.stepCompleted = false;
        spot.enabled = false;
        spot.setActive(false);
        gridController.invalidateGrid();
    }

    /** Zoom changes move the spot on screen, so its accessibility box is measured again. */
    public final void handleHide() {
        gridController.invalidateGrid();
    }

    public final void handleReset() {
        gridController.invalidateGrid();
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap) {
        super.onImageLoaded(bitmap);
        this.bitmap = bitmap;
    }

    /**
     * A preset (from the list, or the auto toggle) sets temperature and tint; a swiped
     * temperature or tint makes the white balance custom.
     */
    @Override
    public final boolean applyParameterValueChecked(int key, Object value, boolean addToHistory) {
        boolean changed = super.applyParameterValueChecked(key, value, addToHistory);
        if (key == KEY_PRESET) {
            selectedIds.add(KEY_PRESET);
            applyPreset(((Number) value).intValue());
        } else if (changed && (key == KEY_TEMPERATURE || key == KEY_TINT)) {
            filterParameter.setParameterValue(KEY_PRESET, PRESET_CUSTOM);
        }
        return changed;
    }

    private void applyPreset(int preset) {
        FilterParameter parameter = filterParameter;
        if (preset == PRESET_AUTO) {
            measureAutomatically();
        } else if (preset == PRESET_AS_SHOT) {
            setOffset(parameter.getParameterFloat(KEY_AS_SHOT_TEMPERATURE), parameter.getParameterFloat(KEY_AS_SHOT_TINT));
            refresh();
        } else if (preset < PRESET_KELVIN.length) {
            setOffset(PRESET_KELVIN[preset], 0f);
            refresh();
        }
    }

    /** Auto: the whole photo's mean colour is made neutral, measured in the background. */
    private void measureAutomatically() {
        if (bitmap == null) {
            return;
        }
        beginBusy();
        final Bitmap source = bitmap;
        final FilterParameter result = filterParameter.clone();
        ToolStateHolder holder = new ToolStateHolder(this);
        measuring = RxSingle.fromCallable(() -> {
            float[] whitePoint = measureWhitePoint(source, new RectF(0f, 0f, 1f, 1f),
                    result.getParameterFloat(KEY_AS_SHOT_TEMPERATURE), result.getParameterFloat(KEY_AS_SHOT_TINT));
            result.setNumericValueAndClamp(KEY_TEMPERATURE, whitePoint[0]);
            result.setNumericValueAndClamp(KEY_TINT, whitePoint[1]);
            return result;
        }).subscribeOn(IoScheduler.computation()).observeOn(AndroidScheduler.mainThread())
                .subscribe(new ResultHandler(holder, 15), new ResultHandler(holder, 16));
    }

    /**
     * Temperature and tint that make the mean colour of the area (fractions of the photo) neutral,
     * starting from the camera's values the photo was decoded with: a bluish area raises the
     * temperature, a reddish one lowers it, a greenish one raises the tint.
     */
    static float[] measureWhitePoint(Bitmap bitmap, RectF area, float temperature, float tint) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int left = Math.min(Math.max((int) (area.left * width), 0), width - 1);
        int right = Math.min(Math.max((int) Math.ceil(area.right * width), left + 1), width);
        int top = Math.min(Math.max((int) (area.top * height), 0), height - 1);
        int bottom = Math.min(Math.max((int) Math.ceil(area.bottom * height), top + 1), height);
        int stepX = Math.max(1, (right - left) / 64);
        int stepY = Math.max(1, (bottom - top) / 64);
        float red = 0f;
        float green = 0f;
        float blue = 0f;
        int count = 0;
        for (int y = top; y < bottom; y += stepY) {
            for (int x = left; x < right; x += stepX) {
                int color = bitmap.getPixel(x, y);
                red += Color.red(color);
                green += Color.green(color);
                blue += Color.blue(color);
                count++;
            }
        }
        red /= count * 255f;
        green /= count * 255f;
        blue /= count * 255f;
        boolean cold = blue > red;
        TemperatureMapper mapper = new TemperatureMapper();
        mapper.strength = 1f;
        float gray = (red + green + blue) / 3f;
        return new float[]{mapper.mapTemperature(cold, temperature, cold ? blue : red, gray),
                tint + (green - (red + blue) / 2f) * TINT_PER_GREEN};
    }

    /** The spot moved: the white point is taken from the colour under it. */
    @Override
    public final void onPointChanged(float x, float y) {
        sharedState.getPoint().set(x, y);
        if (bitmap != null) {
            FilterParameter parameter = filterParameter;
            float[] whitePoint = measureWhitePoint(bitmap,
                    new RectF(x - SPOT_HALF_SIZE, y - SPOT_HALF_SIZE, x + SPOT_HALF_SIZE, y + SPOT_HALF_SIZE),
                    parameter.getParameterFloat(KEY_AS_SHOT_TEMPERATURE), parameter.getParameterFloat(KEY_AS_SHOT_TINT));
            parameter.setParameterValue(KEY_PRESET, PRESET_CUSTOM);
            setOffset(whitePoint[0], whitePoint[1]);
            refresh();
        }
        hintHelper.announceHover(parameterOverlay, R.string.feedback_pos_cursor_description, x, y);
        gridController.invalidateGrid();
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onPickerTouched(int index, float x, float y) {
        spot.setNormalized(x, y);
        onPointChanged(x, y);
    }

    @Override
    public final void onPickerAction(int index, int step) {
    }

    @Override
    public final void setOffset(float temperature, float tint) {
        filterParameter.setNumericValueAndClamp(KEY_TEMPERATURE, temperature);
        filterParameter.setNumericValueAndClamp(KEY_TINT, tint);
        selectedIds.add(KEY_TEMPERATURE);
        selectedIds.add(KEY_TINT);
    }

    /** Renders the new white balance and shows it on the scale and the presets. */
    @Override
    public final void refresh() {
        addSessionListener(null);
        updateScaleRange();
        toolPanel.itemSelector.refresh();
    }

    @Override
    public final void onDestroyView() {
        if (measuring != null && !measuring.isDisposed()) {
            Disposables.dispose((AtomicReference) measuring);
        }
        super.onDestroyView();
    }

    @Override
    public final ImmutableList getParameterKeys() {
        return KEYS;
    }

    @Override
    protected final FilterUiDescription getFilterInfo() {
        return DESCRIPTOR;
    }

    @Override
    protected final FormatterSourceRegistry getFormatterRegistry() {
        return FORMATTERS;
    }
}
