/*
 * Editor screen for filter 11 with a movable center point and a handle for parameter 4. The point
 * overlay and an accessibility grid both feed onPointChanged, which writes parameters 24 and 25;
 * changes to parameter 4 from sliders or the overlay call updateOverlay to redraw the handle.
 * Under touch exploration the overlay can't be toggled and parameter 4 joins the slider list, set
 * in onViewReady. onClear and onItemSelected swap the active parameter to 4 and back.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Bundle;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;
import com.google.android.libraries.snapseed.view.ParameterOverlayView;

public final class TiltShiftTool extends FilterEditorFragment implements ParameterChangeListener,
    OverlayCallback, PickerListener {
    public static final FilterUiDescription INFO;
    /**
     * Slider list used when touch exploration is off.
     */
    private static final cru DEFAULT_KEYS = cru.s(23, 22);
    private static final DecodeHints FORMATTERS =
        DecodeHints.of(23, FilterParameterFormatter.createIntFormatter(2131886676), 22, FilterParameterFormatter.createIntFormatter(2131886672), 4, FilterParameterFormatter.createIntFormatter(2131886662));
    /**
     * Adds parameter 4; used under touch exploration.
     */
    private static final cru HEAD_POSE_KEYS = cru.t(23, 22, 4);
    public PointF center;
    private ParameterPointOverlay overlayView;
    private ParameterGridController pointHandler;
    /**
     * Active key saved by onClear and restored by onItemSelected.
     */
    private int previousActiveKey;
    private cru visibleKeys = DEFAULT_KEYS;

    static {
        FilterInfoBuilder newBuilder = FilterUiDescription.newBuilder(11);
        newBuilder.setIcon(2131231237);
        newBuilder.setTitle(2131886595);
        newBuilder.filterClass = TiltShiftTool.class;
        newBuilder.summary = EventCodes.TILT_SHIFT;
        INFO = newBuilder.build();
    }

    // Passes the value and minimum of parameter 4 as fractions of its maximum.
    private final void updateOverlay() {
        FilterParameter parameter = this.filterParameter;
        float floatValue =
            ((Number) parameter.getParameterValue(4)).floatValue();
        float minValue = parameter.getMinValue(4);
        float maxValue = parameter.getMaxValue(4);
        // Value 50 with range 0 to 100 gives 0.5 and 0.
        this.overlayView.setNormalizedPosition(floatValue / maxValue, minValue / maxValue);
    }

    @Override
    public final void addToHistory(int i) {
        this.overlayView.setIndicatorVisible(false);
        super.addToHistory(i);
    }

    @Override
    public final void onSettingsChanged() {
        ParameterPointOverlay parameterPointOverlay = this.overlayView;
        parameterPointOverlay.setActive(true);
        // Zoom and pan are locked while the overlay reports itself disengaged.
        this.onBoarding.locked = parameterPointOverlay.isDisengaged();
    }

    @Override
    public final void setGestureEnabled(boolean z) {
        super.setGestureEnabled(z);
        OverlayLayer overlayLayer = this.overlayView;
        // Can run before onOverlayReady creates the overlay, hence the null check.
        if (overlayLayer != null) {
            overlayLayer.setActive(z);
            this.overlayView.enabled = z;
        }
    }

    @Override
    protected final void onOverlayReady(ParameterOverlayView parameterOverlayView) {
        this.pointHandler = new ParameterGridController(parameterOverlayView,
            new CenterHandleAdapter(this), this);
        this.pointHandler.setBoundsProvider(new OverlayBoundsSetter(parameterOverlayView, 8, null));
        this.overlayView = new ParameterPointOverlay(parameterOverlayView);
        ParameterPointOverlay parameterPointOverlay = this.overlayView;
        parameterPointOverlay.listener = this;
        PointParameterOverlay toggleableOverlay;
        // With touch exploration on, the overlay isn't toggleable and no toggle owner is set;
        // otherwise this tool receives its toggle callbacks.
        if (AccessibilityAnnouncer.isTouchExplorationEnabled2(getActivity())) {
            toggleableOverlay = this.overlayView;
            toggleableOverlay.toggleable = false;
        } else {
            ParameterPointOverlay parameterPointOverlay2 = this.overlayView;
            parameterPointOverlay2.owner = this;
            parameterPointOverlay2.initToggle();
            toggleableOverlay = this.overlayView;
            toggleableOverlay.toggleable = true;
        }
        toggleableOverlay.select();
        this.overlayView.setActive(false);
        parameterOverlayView.addLayer(this.overlayView);
        parameterOverlayView.addLayer(this.pointHandler.touchHandler);
        FilterParameter filterParameter2 = this.filterParameter;
        // Starts the overlay from the stored point and parameter 4.
        this.overlayView.setPosition(filterParameter2.getParameterFloat(24),
            filterParameter2.getParameterFloat(25));
        updateOverlay();
    }

    @Override
    public final boolean applyParameterValueChecked(int i, Object obj, boolean z) {
        // The z argument is ignored; the base call always receives true.
        if (!super.applyParameterValueChecked(i, obj, true)) {
            return false;
        }
        if (i == 4) {
            updateOverlay();
        }
        return true;
    }

    @Override
    public final cru getParameterKeys() {
        return visibleKeys;
    }

    @Override
    public final void onParameterHighlighted(int i) {
        // The overlay's indicator shows only while parameter 4 is highlighted.
        this.overlayView.setIndicatorVisible(i == 4);
    }

    @Override
    public final void onPickerTouched(int i, float f, float f2) {
        onPointChanged(f, f2);
        // The overlay is moved explicitly because picks come from the accessibility grid, not from
        // the overlay.
        this.overlayView.setPosition(f, f2);
    }

    @Override
    public final void onPickerAction(int i, int i2) {
    }

    @Override
    public final void onClear() {
        FilterParameter parameter = this.filterParameter;
        // Saved so onItemSelected can restore it after parameter 4 was made active.
        this.previousActiveKey = parameter.getActiveParameterKey();
        parameter.setActiveParameterKey(4);
        updateScaleRange();
    }

    @Override
    public final void onItemSelected(int i) {
        this.selectedIds.add(i);
        this.filterParameter.setActiveParameterKey(this.previousActiveKey);
        updateOverlay();
        updateScaleRange();
    }

    @Override
    public final void onValueChanged(int i, float f) {
        // The overlay reports fractions; parameter 4 is stored as percent, so 0.35 becomes 35.
        applyParameterValueChecked(i, Float.valueOf(f * 100.0f), true);
        updateOverlay();
    }

    @Override
    public final void onToggled(boolean z) {
        ZoomPanController zoomPanController = this.onBoarding;
        if (zoomPanController != null) {
            zoomPanController.locked = z;
        }
    }

    @Override
    public final void onPointChanged(float f, float f2) {
        FilterParameter parameter = this.filterParameter;
        boolean parameterValue = parameter.setParameterValue(24, f);
        // The call for 25 sits on the left of ||, so it always runs; the flag is true if either
        // value changed.
        boolean z = parameter.setParameterValue(25, Float.valueOf(f2)) || parameterValue;
        this.selectedIds.add(24);
        this.selectedIds.add(25);
        if (z) {
            // The session is notified only on a real change, but both ids are recorded and the
            // hover announcement always happens.
            addSessionListener(null);
        }
        AccessibilityAnnouncer parameterHintHelper = this.hintHelper;
        parameterHintHelper.announceHover(this.parameterOverlay, 2131886369, f, f2);
        this.pointHandler.invalidateGrid();
    }

    @Override
    protected final FilterUiDescription getFilterInfo() {
        return INFO;
    }

    @Override
    protected final DecodeHints getFormatterRegistry() {
        return FORMATTERS;
    }

    @Override
    public final void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);
        FilterParameter filterParameter = this.filterParameter;
        float parameterFloat = filterParameter.getParameterFloat(24);
        float parameterFloat2 = filterParameter.getParameterFloat(25);
        float parameterFloat3 = filterParameter.getParameterFloat(4);
        // Writes the restored values back through the clamping setter so they fall inside each
        // parameter's range.
        filterParameter.setNumericValueAndClamp(24, parameterFloat);
        filterParameter.setNumericValueAndClamp(25, parameterFloat2);
        filterParameter.setNumericValueAndClamp(4, parameterFloat3);
    }

    @Override
    public final void onViewReady() {
        super.onViewReady();
        this.visibleKeys = (AccessibilityAnnouncer.isTouchExplorationEnabled2(getActivity()) ?
            HEAD_POSE_KEYS : DEFAULT_KEYS);
    }
}
