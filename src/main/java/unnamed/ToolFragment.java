/*
 * Editor fragment for a four-mode quad transform tool. The selector's mode, 1 to 4, picks which
 * QuadOverlay subclass edits the corners, which help overlay is shown and which accessibility text
 * is announced. onOverlayReady rebuilds all of these on every mode change, and the corner limits
 * are read from filter parameters 52 to 59. Edits go through setValue, which uses the dirty flag
 * to cancel preprocessing only on the first change; commitRange and ToggleListener refresh the
 * preview history and clear the flag. Help visibility and the mode survive recreation through the
 * saved-state bundle.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.libraries.snapseed.filterparameters.ArrayFilterParameterFormatter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;
import com.google.android.libraries.snapseed.view.ParameterOverlayView;
import com.google.android.libraries.snapseed.view.ToolButton;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ToolFragment extends FilterEditorFragment implements FilterParameterHolder {
    /**
     * Three string ids passed to the formatter for parameter 61, one per choice; BUTTON_IDS also
     * has three entries.
     */
    private static final int PARAMETER_IDS[] = new int[] {2131886563, 2131886564, 2131886561};

    /**
     * The eight corner-limit parameters, 52 to 59, display nothing, while parameter 61 is shown as
     * text picked from PARAMETER_IDS. The registry is built once, when the class loads.
     */
    private static final DecodeHints FORMATTERS;
    static {
        DecodeHintsBuilder formatters = DecodeHints.builder();
        formatters.put(52, FilterParameterFormatter.EMPTY_FORMATTER);
        formatters.put(53, FilterParameterFormatter.EMPTY_FORMATTER);
        formatters.put(54, FilterParameterFormatter.EMPTY_FORMATTER);
        formatters.put(55, FilterParameterFormatter.EMPTY_FORMATTER);
        formatters.put(56, FilterParameterFormatter.EMPTY_FORMATTER);
        formatters.put(57, FilterParameterFormatter.EMPTY_FORMATTER);
        formatters.put(58, FilterParameterFormatter.EMPTY_FORMATTER);
        formatters.put(59, FilterParameterFormatter.EMPTY_FORMATTER);
        formatters.put(61, new ArrayFilterParameterFormatter(2131886685, PARAMETER_IDS));
        FORMATTERS = formatters.build();
    }

    /**
     * Parallel to LABEL_IDS and indexed by mode - 1, with one entry for each of the four modes
     * handled in onOverlayReady.
     */
    public static final int[] ICON_IDS = new int[]{
            2131231200,
            2131231198,
            2131231199,
            2131231197};
    public static final int[] LABEL_IDS = new int[]{
            2131886705,
            2131886703,
            2131886704,
            2131886702};

    private static final int[] BUTTON_IDS = {2131230894, 2131231245, 2131230896};

    public static final FilterUiDescription TOOL_INFO;
    static {
        FilterInfoBuilder infoBuilder = FilterUiDescription.newBuilder(121);
        infoBuilder.setIcon(2131231234);
        infoBuilder.setTitle(2131886586);
        infoBuilder.filterClass = ToolFragment.class;
        infoBuilder.summary = EventCodes.TRANSFORM_TOOL;
        TOOL_INFO = infoBuilder.build();
    }

    private ToolButton modeButton;
    public ModeSelectorAdapter modeSelector;
    public ModeChangeListener modeChangeListener;
    public CardSubscription pendingTask;
    public IndexedChoiceParameter valueListener;

    public FilterPreviewController history;
    public CropOverlay cropOverlay;
    public FadingOverlay helpOverlay;
    public QuadOverlay quadOverlay;

    public boolean dirty;
    public boolean showHelp = true;
    /**
     * 1-based mode restored in onCreateView; bindToolPanel reads it when it builds modeSelector.
     */
    private int modeState = 1;

    /**
     * Set by cancelPending and never cleared in this class.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean();

    /**
     * Maps corners 1..4 to 52, 54, 56 and 58, and any other value to 58. onOverlayReady uses this
     * id for a corner's x limits and getMaxParameterId's id for its y limits.
     */
    public static int getMinParameterId(int corner) {
        switch (corner - 1) {
            default:
                return 58;
            case 0:
                return 52;
            case 1:
                return 54;
            case 2:
                return 56;
        }
    }

    /**
     * Maps corners 1..4 to 53, 55, 57 and 59, with 59 for anything else.
     */
    public static int getMaxParameterId(int corner) {
        switch (corner - 1) {
            default:
                return 59;
            case 0:
                return 53;
            case 1:
                return 55;
            case 2:
                return 57;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View rootView = super.onCreateView(inflater, container, savedState);

        // The keys must match onSaveInstanceState. The mode was saved zero-based and is mapped
        // back to a mode through ModeMapper.
        if (savedState != null) {
            showHelp = savedState.getBoolean("show_help_overlay");
            modeState = ModeMapper.values()[savedState.getInt("mode_selector_state")];
        }

        FrameLayout previewFrame = (FrameLayout) rootView.findViewById(2131296701);
        int padding = getResources().getDimensionPixelSize(2131166055);
        previewFrame.setPadding(padding, padding, padding, padding);

        return rootView;
    }

    @Override
    public final void applyParameterValue(int parameterId, Object value) {
        // External changes always force an apply, unlike ToggleListener's unforced path.
        setValue(parameterId, value, true);
    }

    @Override
    public final void onImageLoaded(Bitmap image) {
        super.onImageLoaded(image);
        rootView.setBackground(new ColorDrawable(ThemeColors.getColor(context, 2131100227)));
    }

    /**
     * Rebuilds every overlay for the current mode, handing each old layer to removeLayer before its
     * replacement is passed to addLayer. This runs again on every mode change.
     */
    @Override
    public final void onOverlayReady(ParameterOverlayView rootLayer) {
        // Each old layer is removed before its replacement is built; on the first call the field
        // is still null.
        rootLayer.removeLayer(cropOverlay);
        cropOverlay = new CropOverlay(rootLayer);
        cropOverlay.setVisible(false);
        rootLayer.addLayer(cropOverlay);

        RotationCallback rotator = new RotationCallback(rootLayer, hintHelper);
        rootLayer.setAccessibilityHelper(null);
        rootLayer.removeLayer(quadOverlay);
        // Modes 1 to 4 select the perspective, rotate, grid and curves-control overlays in that
        // order.
        switch (modeSelector.mode - 1) {
            case 0:
                quadOverlay = new PerspectiveOverlay(rootLayer, rotator);
                break;

            case 1:
                quadOverlay = new RotateOverlay(rootLayer, rotator);
                break;

            case 2:
                quadOverlay = new GridOverlay(rootLayer, rotator);
                break;

            case 3:
                quadOverlay = new CurvesControlTool(rootLayer, rotator);
                break;
        }

        // pointProvider must be set before the loop, because the limits are read through its
        // owner's filter parameter. For handle 2, x uses parameters 54 and y uses 55, each taking
        // both min and max values.
        quadOverlay.pointProvider = new CropListener(this);
        if (quadOverlay.pointProvider != null) {
            int[] handles = HandleIds.values();
            for (int i = 0; i < 4; i++) {
                int handle = handles[i];
                quadOverlay.minPoints[handle - 1] = new PointF(((FilterEditorActivity) quadOverlay.pointProvider.owner).filterParameter.getMinValue(getMinParameterId(handle)), ((FilterEditorActivity) quadOverlay.pointProvider.owner).filterParameter.getMinValue(getMaxParameterId(handle)));
                quadOverlay.maxPoints[handle - 1] = new PointF(((FilterEditorActivity) quadOverlay.pointProvider.owner).filterParameter.getMaxValue(getMinParameterId(handle)), ((FilterEditorActivity) quadOverlay.pointProvider.owner).filterParameter.getMaxValue(getMaxParameterId(handle)));
            }
        }

        // Called only after the limits are filled, so a subclass can derive its layout from them.
        quadOverlay.onLayoutChanged();

        // The change listener is a second, separate CropListener instance.
        quadOverlay.changeListener = new CropListener(this);
        rootLayer.addLayer(quadOverlay);

        // Only mode 4 installs the control-point accessibility helper; every other mode clears it.
        if (modeSelector.mode == 4) {
            rootLayer.setAccessibilityHelper(new ControlPointAccessibilityHelper(rootLayer, new ButtonHolder(rootLayer), new ButtonHolder(this)));
        } else {
            rootLayer.setAccessibilityHelper(null);
        }

        // The help layer is removed on every rebuild and added back only while showHelp is true.
        // Mode 4 uses the handle hint, and mode 2 a different drawable from the other modes.
        rootLayer.removeLayer(helpOverlay);
        if (showHelp) {
            switch (modeSelector.mode - 1) {
                default:
                    helpOverlay = new DrawableOverlay(rootLayer, 2131231195);
                    break;

                case 0:
                    helpOverlay = new DrawableOverlay(rootLayer, 2131231195);
                    break;

                case 1:
                    helpOverlay = new DrawableOverlay(rootLayer, 2131231194);
                    break;

                case 2:
                    helpOverlay = new DrawableOverlay(rootLayer, 2131231195);
                    break;

                case 3:
                    helpOverlay = new HandleOverlay(rootLayer);
                    break;
            }

            rootLayer.addLayer(helpOverlay);
        }

        int warnTextId;
        switch (modeSelector.mode - 1) {
            default:
                warnTextId = 2131886103;
                break;

            case 0:
                warnTextId = 2131886106;
                break;

            case 1:
                warnTextId = 2131886104;
                break;

            case 2:
                warnTextId = 2131886105;
                break;

            case 3:
                warnTextId = 2131886103;
                break;
        }

        Context context = rotator.getContext();
        // The mode's text is announced only when accessibility is enabled.
        if (!AccessibilityAnnouncer.isAccessibilityEnabled(context)) {
            return;
        }

        rotator.announce(context.getString(warnTextId));
    }

    @Override
    protected final void bindToolPanel(ToolPanelController panel) {
        super.bindToolPanel(panel);

        panel.reset();
        // panel.reset runs first, so buttons from an earlier binding are not kept. modeButton is
        // stored for onFilterReset to reopen the mode selector.
        valueListener = new ToolStyleChoiceParameter(this, 61, BUTTON_IDS);
        panel
                .addToolButton(2131231338, this.getText(2131886701), new OptionClickListener2(this, 4, null)).reportsSelection
                = false;
        panel.addToolButton(
                2131230967, getText(2131886562), new ClickHandler((Object) this, (Object) panel, 19));
        modeSelector = new ModeSelectorAdapter(modeState);
        modeChangeListener = new ModeChangeListener(this);
        modeButton =
                panel.addToolButton(
                        2131231196, getText(2131886706), new ClickHandler((Object) this, (Object) panel, 20));
    }

    @Override
    protected final boolean isOnBoardingEnabled() {
        return false;
    }

    @Override
    public final void onFilterReset() {
        toolPanel.showPanelWithParameter(modeButton, modeSelector, modeChangeListener);
    }

    public final void cancelPending() {
        // The flag is set before disposal, and the subscription is disposed at most once and then
        // dropped. onDestroyView calls this before the superclass tears down the view.
        cancelled.set(true);

        if (pendingTask != null && !pendingTask.isDisposed()) {
            Disposables.dispose((AtomicReference) pendingTask);
            pendingTask = null;
        }
    }

    public final void commitRange(int handle, int value) {
        // A pending preview refresh is flushed before the handle and then the value are pushed to
        // history, in that order.
        if (dirty) {
            history.refresh();
            dirty = false;
        }
        cropOverlay.setVisible(false);
        super.addToHistory(handle);
        super.addToHistory(value);
    }

    public final void setValue(int parameterId, Object value, boolean forceApply) {
        // Only the first change after a clean state cancels preprocessing; later calls skip this
        // until the dirty flag is cleared.
        if (!dirty) {
            dirty = true;
            FilterPreviewController.cancelPreprocess();
        }
        applyParameterValueChecked(parameterId, value, false);
        if (forceApply) {
            addSessionListener(null);
        }
    }

    @Override
    protected final FilterUiDescription getFilterInfo() {
        return TOOL_INFO;
    }

    @Override
    protected final DecodeHints getFormatterRegistry() {
        return FORMATTERS;
    }

    @Override
    protected final void onSessionCreated(FilterSession session) {
        // A new controller is made per session; commitRange and ToggleListener depend on it.
        history = new FilterPreviewController(session, this);
    }

    @Override
    public final FilterParameter getParameter() {
        return filterParameter;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        if (helpOverlay != null) {
            // Saves true unless the help overlay has fully faded. If no help overlay was ever
            // created, the key is absent and the restore reads false.
            bundle.putBoolean("show_help_overlay", !(helpOverlay.alpha == 0));
        }

        bundle.putInt("mode_selector_state", modeSelector.mode - 1);
    }

    @Override
    public final void setParameter(int unused, FilterParameter parameter) {
        // Copies into the existing parameter object rather than replacing it; the int argument is
        // ignored.
        filterParameter.copyFrom(parameter);
    }

    @Override
    public final void onDestroyView() {
        cancelPending();
        super.onDestroyView();
    }
}
