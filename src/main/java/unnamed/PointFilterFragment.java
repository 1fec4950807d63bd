/*
 * Edits a point-based filter. A draggable ParameterPointOverlay shows the point stored in
 * parameters 24 and 25 and a value at key 4, while a ParameterGridController with
 * PointAccessibilityHelper offers the same point to accessibility services. onOverlayReady builds
 * both and must run before the overlay-using methods other than setGestureEnabled; onViewReady
 * then picks the key list and gesture sensitivity. Drag, picker and overlay callbacks write into
 * filterParameter, mark the touched keys in selectedIds and resync the overlay through syncSlider.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Bundle;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;
import com.google.android.libraries.snapseed.view.ParameterOverlayView;
import com.google.android.libraries.snapseed.view.ToolButton;

public final class PointFilterFragment extends FilterEditorFragment implements ParameterChangeListener, OverlayCallback, PickerListener {
    /**
     * FULL_KEYS adds key 4 to the list and is chosen only while touch exploration is on; see
     * onViewReady.
     */
    private final static cru NORMAL_KEYS;
    private final static cru FULL_KEYS;
    public static final FilterUiDescription INFO;
    private final static crx FORMATTERS;
    private static final int[] TOOL_ICON_IDS;
    public final ParamValueListener styleListener = new ParamValueListener(this);
    /**
     * Scratch point filled by readCenter and read by PointAccessibilityHelper.
     */
    public final PointF centerPoint = new PointF();
    /**
     * Created lazily by PointAccessibilityHelper.getBounds and then reused.
     */
    public PointF handleSize;
    /**
     * Stays NORMAL_KEYS until onViewReady runs.
     */
    private cru currentKeys = NORMAL_KEYS;
    private ParameterPointOverlay overlayController;
    /**
     * Active key saved by onClear and restored by onItemSelected.
     */
    private int savedParameterKey;
    public IndexedChoiceParameter toolbarHelper;
    private ParameterGridController gestureController3;

    static {
        FilterInfoBuilder filterInfoBuilder = FilterUiDescription.newBuilder(10);
        filterInfoBuilder.setIcon(2131230975);
        filterInfoBuilder.setTitle(2131886579);
        filterInfoBuilder.filterClass = PointFilterFragment.class;
        filterInfoBuilder.summary = EventCodes.POINT_FILTER;
        INFO = filterInfoBuilder.build();

        Integer three = 3;
        Integer zero = 0;
        Integer one = 1;
        Integer two = 2;
        Integer key104 = 104;

        NORMAL_KEYS = cru.v(three, zero, one, two, key104);
        Integer four = 4;
        FULL_KEYS = cru.w(three, zero, one, two, key104, four);

        // Key 3 gets the unsigned formatter and key 101 an index-value formatter; the other five
        // keys use plain int formatters.
        crv formatterBuilder = crx.c();
        formatterBuilder.d(zero, FilterParameterFormatter.createIntFormatter(2131886660));
        formatterBuilder.d(one, FilterParameterFormatter.createIntFormatter(2131886663));
        formatterBuilder.d(two, FilterParameterFormatter.createIntFormatter(2131886679));
        formatterBuilder.d(key104, FilterParameterFormatter.createIntFormatter(2131886689));
        formatterBuilder.d(four, FilterParameterFormatter.createIntFormatter(2131886662));
        formatterBuilder.d(three, FilterParameterFormatter.createUnsignedIntFormatter(2131886685));
        formatterBuilder.d(101,
                new FilterParameterFormatter(2131886688, FilterParameterFormatter.INDEX_VALUE_FORMATTER, 2131886867));
        FORMATTERS = formatterBuilder.b();

        // One icon per choice of key 101 in the picker built in bindToolPanel.
        TOOL_ICON_IDS = new int[]{2131231028, 2131231030, 2131231032, 2131231034, 2131231036};
    }

    /**
     * Key 3 drags ten times finer than the other keys: 0.1333 against 1.333.
     */
    private void updateScale() {
        int activeParameterKey = filterParameter.getActiveParameterKey();
        float f = activeParameterKey == 3 ? 0.1333F : 1.333F;
        gestureController.sensitivity = f;
    }

    /**
     * Hands the overlay the key-4 value and minimum as fractions of its maximum: a value of 50,
     * minimum of 10 and maximum of 100 give 0.5 and 0.1.
     */
    private void syncSlider() {
        FilterParameter filterParameter = this.filterParameter;
        float floatValue = ((Number) filterParameter.getParameterValue(4)).floatValue();

        FilterParameter filterParameter2 = filterParameter;

        float minValue = filterParameter2.getMinValue(4);
        float maxValue = filterParameter.getMaxValue(4);

        overlayController.setNormalizedPosition(floatValue / maxValue, minValue / maxValue);
    }

    /**
     * The key-4 indicator is hidden before the base records history.
     */
    @Override
    public final void addToHistory(int i) {
        overlayController.setIndicatorVisible(false);
        super.addToHistory(i);
    }

    @Override
    public final void onSettingsChanged() {
        overlayController.setActive(true);

        // Zoom and pan stay locked while the overlay reports itself disengaged.
        onBoarding.locked = overlayController.isDisengaged();
    }

    @Override
    public final void setGestureEnabled(boolean enabled) {
        super.setGestureEnabled(enabled);
        OverlayLayer overlay = overlayController;
        // Can run before onOverlayReady has created the overlay, hence the null check.
        if (overlay != null) {
            overlay.setActive(enabled);
            overlayController.enabled = enabled;
        }
    }

    @Override
    protected final void onOverlayReady(ParameterOverlayView parameterOverlayView) {
        ParameterGridController gridController = new ParameterGridController(parameterOverlayView, new PointAccessibilityHelper(this), this);
        gestureController3 = gridController;
        gridController.setBoundsProvider(new OverlayBoundsSetter(parameterOverlayView, 3, null));

        ParameterPointOverlay overlay = new ParameterPointOverlay(parameterOverlayView);
        overlayController = overlay;
        overlay.listener = this;
        // With touch exploration on, the overlay is not toggleable and gets no owner; otherwise
        // the toggle is set up and enabled.
        if (AccessibilityAnnouncer.isTouchExplorationEnabled2(getActivity())) {
            overlayController.toggleable = false;
        } else {
            overlayController.owner = this;
            overlay.initToggle();

            PointParameterOverlay pointParameterOverlay = overlayController;
            pointParameterOverlay.toggleable = true;
        }
        // Starts selected but inactive; onSettingsChanged or setGestureEnabled activates it later.
        overlayController.select();
        overlayController.setActive(false);
        parameterOverlayView.addOverlay(overlayController);
        parameterOverlayView.addOverlay(gestureController3.touchHandler);

        FilterParameter filterParameter2 = filterParameter;
        float parameterFloat = filterParameter2.getParameterFloat(24);
        float parameterFloat2 = filterParameter2.getParameterFloat(25);

        // Places the overlay at the stored point, then matches the key-4 indicator to the stored
        // value.
        overlayController.setPosition(parameterFloat, parameterFloat2);
        syncSlider();
    }

    @Override
    protected final void bindToolPanel(ToolPanelController toolPanelController) {
        super.bindToolPanel(toolPanelController);
        toolbarHelper = new IndexedChoiceParameter(this, 101, TOOL_ICON_IDS);
        toolPanelController.reset();
        // The first button opens the key-101 picker; the second runs OptionClickListener2 type 0,
        // which adds a point, and is marked not selectable.
        toolPanelController.addToolButton(2131231381, getText(2131886688), new ClickHandler(this, toolPanelController, 16));

        PointFilterFragment pointFilterFragment = this;
        OptionClickListener2 optionClickListener2 = new OptionClickListener2(pointFilterFragment, 0);

        ToolButton toolButton = toolPanelController.addToolButton(2131231378, getText(2131886854), optionClickListener2);
        toolButton.setContentDescription(getText(2131886353));
        toolButton.selectable = false;
    }

    @Override
    public final boolean applyParameterValueChecked(int i, Object obj, boolean z) {
        // The base always receives true as the flag. When it rejects the value, nothing is
        // resynced and false is returned.
        if (!super.applyParameterValueChecked(i, obj, true)) {
            return false;
        }

        if (i == 4) {
            syncSlider();
        }

        return true;
    }

    @Override
    public final cru getParameterKeys() {
        return currentKeys;
    }

    @Override
    public final void onParameterSelected(int i) {
        super.onParameterSelected(i);
        // Refreshes the drag sensitivity for the newly active key.
        updateScale();
    }

    @Override
    public final void onParameterHighlighted(int i) {
        // The indicator shows only while key 4 is highlighted.
        overlayController.setIndicatorVisible(i == 4);
    }

    @Override
    public final void onPickerAction(int action, int v) {
    }

    @Override
    public final void onPickerTouched(int action, float x, float y) {
        // Writes the parameters first, then moves the overlay to the touched spot.
        onPointChanged(x, y);
        overlayController.setPosition(x, y);
    }

    @Override
    public final void onClear() {
        FilterParameter filterParameter2 = filterParameter;
        // Remembers the active key and switches to key 4; onItemSelected restores the remembered
        // key.
        savedParameterKey = filterParameter2.getActiveParameterKey();
        filterParameter2.setActiveParameterKey(4);
        updateScaleRange();
    }

    public final void readCenter(PointF pointF) {
        FilterParameter filterParameter2 = filterParameter;

        pointF.set(filterParameter2.getParameterFloat(24), filterParameter2.getParameterFloat(25));
    }

    @Override
    public final void onItemSelected(int i) {
        selectedIds.add(i);
        filterParameter.setActiveParameterKey(savedParameterKey);
        syncSlider();
        updateScaleRange();
    }

    @Override
    public final void onValueChanged(int i, float f) {
        // Overlay values arrive as fractions and are stored scaled by 100, so 0.35 becomes 35.
        applyParameterValueChecked(i, Float.valueOf(f * 100.0f), true);
        syncSlider();
    }

    @Override
    public final void onToggled(boolean z) {
        ZoomPanController zoomPanController = onBoarding;
        if (zoomPanController != null) {
            zoomPanController.locked = z;
        }
    }

    @Override
    public final void onPointChanged(float f, float f2) {
        FilterParameter filterParameter2 = filterParameter;

        // Each maximum is truncated to an int before scaling, so a maximum of 99.9 and a drag to
        // 0.5 store 49.5.
        int intValue = Float.valueOf(filterParameter2.getMaxValue(24)).intValue();
        int intValue2 = Float.valueOf(filterParameter2.getMaxValue(25)).intValue();

        boolean parameterValue = filterParameter2.setParameterValue(24, Float.valueOf((float) intValue * f));
        boolean parameterValue2 = filterParameter2.setParameterValue(25, Float.valueOf((float) intValue2 * f2));

        // Both coordinates are marked as touched on every call, even when neither value changed.
        selectedIds.add(24);
        selectedIds.add(25);

        // The session is notified only when at least one coordinate value changed.
        if (true == parameterValue2 || parameterValue) {
            addSessionListener(null);
        }
        hintHelper.announceHover(parameterOverlay, 2131886369, f, f2);
        // Invalidates the grid whose accessibility item describes this point.
        gestureController3.invalidateGrid();
    }

    @Override
    protected final FilterUiDescription getFilterInfo() {
        return INFO;
    }

    @Override
    protected final FilterParameter createDefaultParameter() {
        FilterParameter defaultParameter = super.createDefaultParameter();

        FilterParameter filterParameter2 = defaultParameter;

        // New default parameters start in registry state 0.
        ParamRegistry.store.setState(filterParameter2, 0);

        return defaultParameter;
    }

    @Override
    protected final crx getFormatterRegistry() {
        return FORMATTERS;
    }

    @Override
    public final void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);
        FilterParameter filterParameter2 = this.filterParameter;

        float parameterFloat = filterParameter2.getParameterFloat(24);
        float parameterFloat2 = filterParameter2.getParameterFloat(25);
        float parameterFloat3 = filterParameter2.getParameterFloat(4);

        FilterParameter filterParameter3 = this.filterParameter;
        // Restored coordinates and the key-4 value are written back through
        // setNumericValueAndClamp.
        filterParameter3.setNumericValueAndClamp(24, parameterFloat);
        filterParameter3.setNumericValueAndClamp(25, parameterFloat2);
        filterParameter3.setNumericValueAndClamp(4, parameterFloat3);
    }

    @Override
    public final void onViewReady() {
        super.onViewReady();

        boolean touchExploration = AccessibilityAnnouncer.isTouchExplorationEnabled2(getActivity());
        // Touch exploration gets FULL_KEYS, so key 4 can be chosen as a list entry; the scale then
        // follows the active key.
        cru keys = touchExploration ? FULL_KEYS : NORMAL_KEYS;
        currentKeys = keys;

        updateScale();
    }
}
