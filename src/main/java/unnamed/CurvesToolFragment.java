/*
 * Runs a curves editing tool. It keeps five curve parameters in the filter parameter, mirrors them
 * into a CurveControlPanel, and lets the user switch channels, pick styles, and show or hide the
 * manual curve panel. createDefaultParameter restores the last style and channel from preferences
 * and initializes each curve parameter; commitFilter saves them back. Once a session exists,
 * updatePanelState asks the FilterPreviewController to refresh. setParameter converts a buffer
 * stored under 201 into floats for the panel. toggleCurvePanel and syncPanelVisibility keep the
 * curve panel, the bottom panel and the toggle button in step.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.snapseed.filters.curves.CurveControlPanel;
import com.google.android.apps.snapseed.filters.curves.CurvesNative;
import com.google.android.libraries.snapseed.filterparameters.ArrayFilterParameterFormatter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.view.ToolButton;

public final class CurvesToolFragment extends FilterEditorFragment implements FilterParameterHolder {
    public static final FilterUiDescription TOOL_INFO;
    /**
     * Empty arrays passed as value lists to the channel selector and the style and channel
     * formatters.
     */
    private static final int[] emptyChannels;
    private static final int[] emptyStyles;
    private static final int[] emptyChannelValues;
    /**
     * Curve parameter ids in channel order: position i in this array is channel i in the panel.
     * setParameter checks the channel parameter 241 against these five slots.
     */
    public static final int[] CURVE_POINT_IDS;
    private static final DecodeHints PARAMETER_FORMATTERS;
    public BitmapChoiceParameter styleSelector;
    /**
     * curveHelper and presetHelper are created in bindToolPanel and stay null until it runs.
     */
    public PresetApplyCallback curveHelper;
    public IndexedChoiceParameter channelSelector;
    public CurveControlPanel curvePanel;
    public ActivateToolCallback presetHelper;
    private ToolButton curveToggle;
    /**
     * Null until onSessionCreated runs; once set, it selects the refresh branch of
     * updatePanelState.
     */
    private FilterPreviewController panelController;
    /**
     * Created once in the constructor and passed to the style preview task built in
     * onSettingsChanged.
     */
    private final ResultListDispatcher panelListener;

    static {
        // Identifier passed to the tool description builder.
        int styleSizeFlag = 120;
        FilterInfoBuilder builder = FilterUiDescription.newBuilder(styleSizeFlag);
        builder.setIcon(R.drawable.icon_filter_curve);
        builder.summary = EventCodes.CURVES_TOOL;
        builder.setTitle(R.string.filter_name_curves);
        builder.filterClass = CurvesToolFragment.class;
        builder.setLastUpdateRevision(144421659L);
        TOOL_INFO = builder.build();
        emptyChannels = new int[]{};
        emptyStyles = new int[]{};
        emptyChannelValues = new int[]{};
        CURVE_POINT_IDS = new int[]{1601, 1602, 1603, 1604, 1605};
        ImmutableMapBuilder formatterBuilder = DecodeHints.builder();
        // Formatters are keyed by parameter id: 3 for style and 241 for channel, each with its own
        // label and default-value string.
        formatterBuilder.put(3, new ArrayFilterParameterFormatter(R.string.filter_param_style, emptyStyles, R.string.filter_param_style_standard));
        formatterBuilder.put(241, new ArrayFilterParameterFormatter(R.string.filter_param_channel, emptyChannelValues, R.string.filter_param_channel_master));
        PARAMETER_FORMATTERS = formatterBuilder.build();
    }

    public CurvesToolFragment() {
        super();
        this.panelListener = new ResultListDispatcher(this, 0);
    }

    /**
     * Keeps the bottom panel opposite the curve panel: it becomes invisible while the curve panel
     * is visible, and visible otherwise. It reads curvePanel, so the panel must already be set. A
     * view without bottom_panel is left alone.
     */
    private final void syncPanelVisibility(View view) {
        View panel = view.findViewById(R.id.bottom_panel);
        if (panel == null) return;
        panel.setVisibility(curvePanel.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The panel is inflated only once per fragment; later calls reuse the existing curvePanel
        // and only resync visibility.
        if (this.curvePanel == null) {
            // Inflates the curves layout into the container found by that id and attaches it
            // there.
            View panelView = inflater.inflate(R.layout.curves_control_panel, (ViewGroup) view.findViewById(2131296702), true);
            if (panelView != null) {
                CurveControlPanel panel = (CurveControlPanel) panelView.findViewById(R.id.curve_control_view);
                this.curvePanel = panel;
                panel.listener = new ButtonHolder(this);
                FilterParameter parameter = this.filterParameter;
                int[] curvePointIds = CURVE_POINT_IDS;
                int length = curvePointIds.length;
                int i = 0;
                int idx = 0;
                // i and idx advance together, so each curve id goes to the panel slot with the
                // same index; for example, id 1603 goes to slot 2.
                while (i < length) {
                    int channelId = curvePointIds[i];
                    // Initializing first makes sure the buffer for this id exists when it is read
                    // and handed to setCurve.
                    CurvesNative.initCurveParameter(this.filterParameter, channelId);
                    CurveControlPanel curvePanel = this.curvePanel;
                    byte[] parameterBuffer = parameter.getParameterBuffer(channelId);
                    curvePanel.setCurve(idx, parameterBuffer);
                    idx++;
                    i++;
                }
                // Runs after all five curves are loaded, so the panel either switches to the
                // stored channel or a refresh starts.
                updatePanelState();
            }
            // Bringing the overlay and the top panel to the front keeps them drawn above the newly
            // added curves panel.
            view.findViewById(R.id.overlay).bringToFront();
            view.findViewById(R.id.top_panel).bringToFront();
        }
        syncPanelVisibility(view);
        return view;
    }

    @Override
    public final void onSettingsChanged() {
        // Creates the style preview task for parameter 3 only once; later calls keep the existing
        // one.
        if (this.styleSelector == null) {
            ResultListDispatcher listener = this.panelListener;
            styleSelector = this.createPreviewTask(3, listener);
        }
    }

    @Override
    protected final void setControlsEnabled(boolean enabled) {
        super.setControlsEnabled(enabled);
        // curveToggle is assigned in bindToolPanel, so that method must have run first.
        this.curveToggle.setEnabled(enabled);
    }

    @Override
    protected final void bindToolPanel(ToolPanelController toolPanel) {
        super.bindToolPanel(toolPanel);

        ToolButton buttonEntry;
        CurveControlPanel curvePanel;
        this.curveHelper = new PresetApplyCallback(this);
        // After the reset, buttons are added in the order presets, manual edit, channel.
        toolPanel.reset();

        toolPanel.addToolButton(R.drawable.icon_button_preset, this.getString(R.string.menu_item_presets), new ClickHandler((Object) this, (Object) toolPanel, 6));

        buttonEntry = this.curveToggle = toolPanel.addToolButton(R.drawable.icon_button_edit, this.getString(R.string.menu_item_manual_edit), new ActionClickListener(this, 20));
        curvePanel = this.curvePanel;
        // The toggle starts selected when the panel is visible, and also when the panel has not
        // been created yet.
        buttonEntry.setSelected(curvePanel == null || curvePanel.getVisibility() == View.VISIBLE);
        // The channel selector edits parameter 241.
        this.channelSelector = new IndexedChoiceParameter(this, 241, emptyChannels);
        this.presetHelper = new ActivateToolCallback(this);
        toolPanel.addToolButton(R.drawable.icon_button_option, this.getString(R.string.filter_param_channel), new ClickHandler(this, toolPanel, 7));
    }

    @Override
    public final void commitFilter() {
        super.commitFilter();

        FilterParameter filterParameter;
        filterParameter = this.filterParameter;
        // Style (3) and channel (241) are saved under the keys that createDefaultParameter reads
        // back, so the next use starts with the same choices.
        int val0 = filterParameter.getParameterInteger(3);
        EditorContext context = this.context;
        SharedPreferences prefs = SettingsPreferences.getDefault(context);
        prefs.edit().putInt("curves_last_style", val0).apply();
        int val1 = filterParameter.getParameterInteger(241);
        prefs = SettingsPreferences.getDefault(context);
        prefs.edit().putInt("curves_last_channel", val1).apply();
    }

    @Override
    protected final ValueHolder createBindings() {
        MediaResult binding = new MediaResult();
        // Only the style parameter is bound to its preference key here; the channel is restored in
        // createDefaultParameter.
        binding.put(3, "curves_last_style");
        return binding.build();
    }

    @Override
    public final void onFilterReset() {
        // After a reset, either shows the stored channel or starts a refresh, depending on whether
        // a session exists.
        this.updatePanelState();
    }

    /**
     * channel must be 0 to 4 because it indexes CURVE_POINT_IDS. The curve parameter is
     * initialized before its buffer is read and pushed to the panel slot with the same index.
     */
    public final void updateCurvePanel(int channel) {
        FilterParameter filterParameter = this.filterParameter;
        int curvePointId = CURVE_POINT_IDS[channel];
        CurvesNative.initCurveParameter(this.filterParameter, curvePointId);

        byte[] paramBuffer = filterParameter.getParameterBuffer(curvePointId);

        CurveControlPanel panel = this.curvePanel;
        panel.setCurve(channel, paramBuffer);
    }

    public final void updatePanelState() {
        // beginBusy marks the tool busy; setParameter calls endBusy on both of its paths.
        if (this.panelController != null) {
            this.beginBusy();
            FilterPreviewController panelController = this.panelController;
            panelController.refresh();
        } else {
            FilterParameter filterParameter = this.filterParameter;
            // Without a session, the panel just switches to the stored channel index.
            int channelIndex = filterParameter.getParameterInteger(241);
            this.curvePanel.showChannel(channelIndex);
        }
    }

    public final void resetCurvePanel() {
        if (this.curvePanel != null) {
            this.curvePanel.invalidate();
            // An invisible panel hides itself and its children from accessibility; a visible one
            // uses the automatic setting.
            this.curvePanel.setImportantForAccessibility(this.curvePanel.getVisibility() == View.INVISIBLE ? View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS : View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        }
        this.addSessionListener(null);
    }

    public final boolean toggleCurvePanel() {
        ToolButton toolButton = this.curveToggle;
        // Returns false and changes nothing if the button or the panel does not exist yet;
        // otherwise it returns the new selected state.
        if (toolButton == null || this.curvePanel == null) return false;
        boolean selected = !toolButton.isSelected();
        toolButton.setSelected(selected);
        // Stops any running panel animation before the visibility change.
        this.curvePanel.clearAnimation();
        CurveControlPanel curvePanel = this.curvePanel;
        curvePanel.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // Moves the bottom panel to the opposite state of the curve panel.
        syncPanelVisibility(rootView);
        this.curveToggle.setLabel(selected ? this.getString(R.string.menu_item_manual_edit) : this.getString(R.string.menu_item_close_manual_edit));

        resetCurvePanel();
        return selected;
    }

    @Override
    protected final FilterUiDescription getFilterInfo() {
        return TOOL_INFO;
    }

    @Override
    protected final FilterParameter createDefaultParameter() {
        int channelId;
        int lastChannel;
        FilterParameter defaultParameter = super.createDefaultParameter();
        FilterParameter filterParameter = defaultParameter;
        EditorContext context = this.context;
        // Missing preferences fall back to 0 for both style and channel.
        int lastStyle = SettingsPreferences.getDefault(context).getInt("curves_last_style", 0);
        filterParameter.setParameterInteger(3, lastStyle);
        // The stored style is both written to parameter 3 and activated on the new parameter.
        filterParameter.activateStyleOrPreset(3, lastStyle);
        lastChannel = SettingsPreferences.getDefault(context).getInt("curves_last_channel", 0);
        filterParameter.setParameterInteger(241, lastChannel);
        int[] curvePointIds = CURVE_POINT_IDS;
        int length = curvePointIds.length;
        int idx = 0;
        // Initializes each of the five curve parameters so that later buffer reads find them.
        for (; idx < length; ++idx) {
            channelId = curvePointIds[idx];
            CurvesNative.initCurveParameter(defaultParameter, channelId);
        }
        return defaultParameter;
    }

    @Override
    protected final DecodeHints getFormatterRegistry() {
        return PARAMETER_FORMATTERS;
    }

    @Override
    protected final void onSessionCreated(FilterSession sessionBundle) {
        // From now on, updatePanelState takes the refresh path.
        this.panelController = new FilterPreviewController(sessionBundle, this);
    }

    @Override
    public final FilterParameter getParameter() {
        return this.filterParameter;
    }

    @Override
    public final void onViewReady() {
        super.onViewReady();
        // Restores automatic accessibility for the panel once the view is ready.
        this.curvePanel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }

    @Override
    public final void setParameter(int paramId, FilterParameter parameter) {
        // Only action 0 with a buffer under 201 carries curve data. Anything else re-shows the
        // channel stored in this fragment's own parameter.
        if (paramId == 0 && parameter.hasParameter(201)) {
            byte[] curve = parameter.getParameterBuffer(201);
            int n = curve.length;
            float[] curveValues = new float[n];
            // Curve bytes are unsigned; map them to the 0..1 range.
            for (int i = 0; i < n; ++i) {
                // For example, byte -1 gives 255 & 0xFF = 255 and so 1.0; byte 0 gives 256 & 0xFF
                // = 0 and so 0.0; byte -128 gives 128, about 0.502.
                curveValues[i] = (float) (curve[i] + 256 & 0xFF) / 255.0f;
            }
            CurveControlPanel panel = this.curvePanel;
            int dispIndex = parameter.getParameterInteger(241);
            // An index outside 0..4 skips the panel update but still ends the busy state below.
            if (dispIndex >= 0 && dispIndex < 5) {
                panel.curveValues = curveValues;
                panel.showChannel(dispIndex);
            }
            this.endBusy();
        } else {
            // Reads the channel from this.filterParameter, not from the argument.
            this.curvePanel.showChannel(filterParameter.getParameterInteger(241));
            this.endBusy();
        }
    }
}
