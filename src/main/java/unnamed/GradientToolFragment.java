/*
 * Runs a graduated filter tool. Its gradient is described by position parameters 2805 and 2806,
 * angle 2807 and parameter 2808, with a separate slider-driven value 2800 and style 3. Touch
 * gestures, accessibility picker events, rotate actions from RotationOverlayAdapter and the
 * ParameterSeekListener slider all end in applyParameterValueChecked calls. setPosition and
 * setGradient follow their batch of writes with a single addSessionListener call. bindToolPanel
 * uses string parameter 2811 to decide whether the buttons are enabled and whether the rotation
 * gesture controller is built. onViewReady builds the slider panel, and onUriReceived loads data
 * off the main thread.
 */
package unnamed;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.libraries.snapseed.filterparameters.ArrayFilterParameterFormatter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;
import com.google.android.libraries.snapseed.view.ParameterOverlayView;
import com.google.android.libraries.snapseed.view.ToolButton;

public final class GradientToolFragment extends FilterEditorFragment implements FilterParameterHolder, PickerListener {
    public static final FilterUiDescription TOOL_INFO;
    /**
     * Empty value arrays used by the presets formatter and the style selector.
     */
    private static final int[] emptyChannels;
    private static final int[] emptyStyles;
    private static final DecodeHints PARAMETER_FORMATTERS;
    public ToolButton overlayButton;
    public IndexedChoiceParameter selector;
    public View seekBarView;
    public FilterPreviewController panelController;
    /**
     * True when parameter 2811 holds a non-empty string. It enables the buttons and gates creation
     * of the gesture controller.
     */
    public boolean hasAngleParameter;
    private PositionGestureHandler gradientOverlay;
    private ToolButton toggleButton;
    /**
     * Built at most once per view by ensureGestureController and cleared in onDestroyView.
     */
    private ParameterGridController gestureController2;
    private RotationOverlayAdapter overlayListener2;
    private ButtonHolder panelCallback;

    static {
        int gradientToolFlag = 212;

        FilterInfoBuilder builder = FilterUiDescription.newBuilder(gradientToolFlag);
        builder.setIcon(R.drawable.icon_filter_gradient);
        builder.setTitle(R.string.filter_name_graduated_filter);
        builder.filterClass = GradientToolFragment.class;
        builder.setLastUpdateRevision(149289233L);
        builder.summary = EventCodes.GRADIENT_TOOL;

        TOOL_INFO = builder.build();
        emptyChannels = new int[]{};
        emptyStyles = new int[]{};

        ImmutableMapBuilder formatterBuilder = DecodeHints.builder();

        // Parameter 2800 gets an integer formatter, and style 3 gets an array formatter over an
        // empty list.
        formatterBuilder.put(2800, FilterParameterFormatter.createIntFormatter(R.string.filter_gradient_param_strength));
        formatterBuilder.put(3, new ArrayFilterParameterFormatter(R.string.menu_item_presets, emptyChannels));
        PARAMETER_FORMATTERS = formatterBuilder.build();
    }

    @Override
    protected final void setControlsEnabled(boolean enabled) {
        super.setControlsEnabled(enabled);
        // The buttons' enabled state follows hasAngleParameter, not the enabled argument. Both
        // buttons must already exist from bindToolPanel.
        updateButtons();
    }

    @Override
    protected final void onOverlayReady(ParameterOverlayView overlayView) {
        this.panelCallback = new ButtonHolder(this);

        PositionGestureHandler gradientOverlay = new PositionGestureHandler(overlayView);
        this.gradientOverlay = gradientOverlay;

        // parameterHolder must be set before the min and max reads below, because they go through
        // it.
        gradientOverlay.parameterHolder = new ButtonHolder(this);

        PositionGestureHandler overlay = this.gradientOverlay;
        // Copies the min and max of 2805, 2806 and 2808 into the overlay's bounds fields.
        overlay.minX = overlay.parameterHolder.getMin(2805);
        overlay.maxX = overlay.parameterHolder.getMax(2805);
        overlay.minY = overlay.parameterHolder.getMin(2806);
        overlay.maxY = overlay.parameterHolder.getMax(2806);
        overlay.minStrength = overlay.parameterHolder.getMin(2808);
        overlay.maxStrength = overlay.parameterHolder.getMax(2808);

        PositionGestureHandler overlay1 = this.gradientOverlay;
        // fragmentHolder gets panelCallback, a different ButtonHolder from the one used as
        // parameterHolder.
        overlay1.fragmentHolder = this.panelCallback;

        overlayView.addOverlay(overlay1);
    }

    @Override
    protected final void bindToolPanel(ToolPanelController toolPanel) {
        super.bindToolPanel(toolPanel);

        toolPanel.reset();

        // This button's click handler is wrapped in ClickListenerWrapper, unlike the other two
        // buttons.
        this.overlayButton = toolPanel.addToolButton(R.drawable.icon_button_adjust, this.getString(R.string.filter_gradient_param_strength), new ClickListenerWrapper(new ClickHandler((Object) this, (Object) toolPanel, 8)));

        selector = new IndexedChoiceParameter(this, 3, emptyStyles);

        // toggleButton is the presets button; updateButtons enables or disables it together with
        // overlayButton.
        toggleButton = toolPanel.addToolButton(R.drawable.icon_button_preset, this.getString(R.string.menu_item_presets), new ClickHandler(this, toolPanel, 9));
        toolPanel.addToolButton(R.drawable.icon_button_gesture, this.getString(R.string.filter_gradient_overlay_action), new OptionClickListener2(this, 1));

        FilterParameter parameter = this.filterParameter;
        // An empty string under 2811 disables the buttons and skips the gesture controller.
        this.hasAngleParameter = !parameter.getParameterString(2811).isEmpty();
        this.updateButtons();
        if (!this.hasAngleParameter) return;
        // Skips rebuilding when a controller from an earlier bind is still present.
        if (this.gestureController2 != null) return;
        this.ensureGestureController();
    }

    @Override
    protected final boolean isOnBoardingEnabled() {
        return false;
    }

    @Override
    public final void onPickerTouched(int pickerId, float xPercent, float yPercent) {
        // Shifts the 0..1 fractions so that the centre becomes 0; for example, xPercent 0.75
        // becomes 0.25 and yPercent 0.2 becomes -0.3.
        float xOffset = xPercent + -0.5f;
        this.setPosition(xOffset, -0.5f + yPercent);

        View contentView = this.rootView;
        // The announcement uses truncated whole percents: 75 and 20 for the example above.
        String announceText = this.formatString(R.string.filter_gradient_overlay_action_analog_zoom_panel, (int) (xPercent * 100f), (int) (yPercent * 100f));

        AccessibilityAnnouncer.announceText(contentView, announceText);
    }

    @Override
    public final void onPickerAction(int pickerId, int progressDelta) {
        FilterParameter param = this.filterParameter;

        float left = param.getParameterFloat(2805);
        float top = param.getParameterFloat(2806);
        float angle = param.getParameterFloat(2807);
        // progressDelta is subtracted in hundredths: strength 0.5 with delta 10 becomes 0.4, which
        // is then clamped to the parameter's range.
        float strength = param.getParameterFloat(2808) - progressDelta / 100.0f;

        float minStrength = param.getMinValue(2808);
        float maxStrength = param.getMaxValue(2808);
        float clampedStrength = AppUtils.clampFloat(strength, minStrength, maxStrength);

        this.setGradient(left, top, angle, clampedStrength);

        View contentView = this.rootView;
        // Announces the distance from the maximum, so with max 1.0 and strength 0.4 it reads 60.
        int strPercent = (int) ((maxStrength - clampedStrength) * 100.0f);
        String announceText = this.formatString(R.string.filter_gradient_action_gradient_radius, strPercent);
        AccessibilityAnnouncer.announceText(contentView, announceText);
    }

    /**
     * Builds the rotation adapter and the grid controller over parameterOverlay, gives the
     * controller an OverlayBoundsSetter, and adds its touch handler to the overlay. Each call adds
     * another handler, so bindToolPanel checks gestureController2 before calling this.
     */
    public final void ensureGestureController() {
        this.overlayListener2 = new RotationOverlayAdapter(this);

        this.gestureController2 = new ParameterGridController(
                parameterOverlay,
                overlayListener2,
                this
        );

        this.gestureController2.setBoundsProvider(
                new OverlayBoundsSetter(this, 2, null)
        );

        parameterOverlay.addOverlay(this.gestureController2.touchHandler);
    }

    public final void updateButtons() {
        boolean enabled = this.hasAngleParameter;

        // Both buttons must already exist; they are created in bindToolPanel.
        this.toggleButton.setEnabled(enabled);
        this.overlayButton.setEnabled(enabled);
    }

    public final void setPosition(float x, float y) {
        // Each value is applied with false, and the session listener is called once after both.
        this.applyParameterValueChecked(2805, Float.valueOf(x), false);
        this.applyParameterValueChecked(2806, Float.valueOf(y), false);
        this.addSessionListener(null);
    }

    /**
     * Writes all four gradient parameters in order, then calls addSessionListener once, so callers
     * pass the current values for the ones they keep.
     */
    public final void setGradient(float x, float y, float angle, float strength) {
        this.applyParameterValueChecked(2805, Float.valueOf(x), false);
        this.applyParameterValueChecked(2806, Float.valueOf(y), false);
        this.applyParameterValueChecked(2807, Float.valueOf(angle), false);
        this.applyParameterValueChecked(2808, Float.valueOf(strength), false);
        this.addSessionListener(null);
    }

    public final void rotateBy(float delta) {
        FilterParameter parameter = this.filterParameter;
        float x = parameter.getParameterFloat(2805);
        float y = parameter.getParameterFloat(2806);
        // delta is in radians; the sum is clamped to the angle parameter's range before it is
        // stored.
        float angle = parameter.getParameterFloat(2807) + delta;
        float strength = parameter.getParameterFloat(2808);

        float minAngle = parameter.getMinValue(2807);
        float maxAngle = parameter.getMaxValue(2807);
        float clampedAngle = AppUtils.clampFloat(angle, minAngle, maxAngle);

        this.setGradient(x, y, clampedAngle, strength);

        View view = this.rootView;
        // Announces the clamped angle in whole degrees, truncated toward zero, so 30.7 degrees is
        // read as 30.
        int degrees = (int) Math.toDegrees(clampedAngle);
        String announceText = this.formatString(R.string.filter_gradient_overlay_action_gradient_angle, degrees);
        AccessibilityAnnouncer.announceText(view, announceText);
    }

    @Override
    protected final FilterUiDescription getFilterInfo() {
        return TOOL_INFO;
    }

    @Override
    protected final DecodeHints getFormatterRegistry() {
        return PARAMETER_FORMATTERS;
    }

    @Override
    protected final void onSessionCreated(FilterSession sessionBundle) {
        this.panelController = new FilterPreviewController(sessionBundle, this);
    }

    @Override
    public final void onUriReceived(Uri uri) {
        this.beginBusy();

        // The loader is subscribed on IoScheduler and observed on AndroidScheduler.mainThread(),
        // where ResultHandler receives the result; beginBusy above marks the tool busy in the
        // meantime.
        LookDataLoader imageSetupTask = new LookDataLoader(this, uri, 2);

        RxSingle roi = RxSingle.fromCallable(imageSetupTask);
        roi = roi.subscribeOn(IoScheduler.get());
        roi = roi.observeOn(AndroidScheduler.mainThread());

        ResultHandler completionHandler = new ResultHandler(this, 13);
        roi.subscribe(completionHandler);
    }

    @Override
    public final FilterParameter getParameter() {
        return filterParameter;
    }

    @Override
    public final void onViewReady() {
        super.onViewReady();
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // Inflated without a parent, so the layout is not attached to any view here.
        seekBarView = inflater.inflate(R.layout.gradient_control_panel, null);

        View seekBar = seekBarView;
        seekBar.setOnTouchListener(new ConsumeTouchListener(1));

        FilterParameter filterParameter = this.filterParameter;
        float strength = filterParameter.getParameterFloat(2800);
        float strenMaxVal = filterParameter.getMaxValue(2800);
        float strenMinVal = filterParameter.getMinValue(2800);
        // Maps 2800 onto 0..100: with min 0, max 2 and value 0.5 the progress is round(25.0) = 25.
        // ParameterSeekListener applies the inverse mapping.
        int progress = Math.round((strength - strenMinVal) / (strenMaxVal - strenMinVal) * 100.0f);

        SeekBar seekBarViewById = (SeekBar) seekBarView.findViewById(R.id.filter_slider_main);
        EditorContext context = this.context;
        seekBarViewById.setProgressDrawable(ResourceCompat.getDrawable(context, R.drawable.gradient_progress_bar));

        seekBarViewById.setThumb(ResourceCompat.getDrawable(context, R.drawable.bar_slider));

        // Set before the change listener is attached, so this initial progress does not reach
        // ParameterSeekListener.
        seekBarViewById.setProgress(progress);

        ParameterSeekListener listener = new ParameterSeekListener(this, filterParameter);

        seekBarViewById.setOnSeekBarChangeListener(listener);
    }

    @Override
    public final void setParameter(int actionType, FilterParameter params) {
        // Copies the whole incoming parameter, whatever actionType is.
        this.filterParameter.copyFrom(params);
    }

    @Override
    public final void onDestroyView() {
        // Clearing the controller lets the next bindToolPanel build a new one for the new view.
        this.gestureController2 = null;
        super.onDestroyView();
    }
}
