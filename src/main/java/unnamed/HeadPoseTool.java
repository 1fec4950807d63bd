/*
 * Editor screen for filter 503 that places a center point on the image through a draggable
 * overlay, shows a help graphic, and exposes the point to accessibility through a one-node grid.
 * onOverlayReady builds the three layers; setHeadPoseActive switches between pointer mode and the
 * normal scale view and syncs the overlay with parameters 1503 and 1502. The active and help flags
 * are restored from the saved bundle, defaulting to true, and applied in onViewReady. setParameter
 * copies incoming parameters and, depending on its argument and parameter 451, shows a toast or a
 * non-cancelable dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;
import com.google.android.libraries.snapseed.view.ParameterOverlayView;

public final class HeadPoseTool extends FilterEditorFragment implements HeadPoseListener, PickerListener, FilterParameterHolder {
    public static final FilterUiDescription INFO;
    /**
     * Parameter list shown normally.
     */
    private static final cru DEFAULT_KEYS;
    /**
     * Adds parameter 201 to the default list; used while parameter 1523 is non-zero.
     */
    private static final cru HEAD_POSE_KEYS;
    /**
     * Maps each parameter id to its integer display formatter.
     */
    private static final DecodeHints FORMATTERS;
    private CenterPointOverlay pointOverlay;
    private HelpOverlay helpOverlay;
    private boolean headPoseActive;
    private boolean showHelp;
    public ParameterGridController pointHandler;
    public FilterPreviewController pointHandlerHolder;
    public View toolButton;

    static {
        FilterInfoBuilder builder = FilterUiDescription.newBuilder(503);
        builder.setIcon(2131230966);
        builder.setTitle(2131886581);
        builder.filterClass = HeadPoseTool.class;
        builder.setLastUpdateRevision(148745872L);
        builder.summary = EventCodes.HEAD_POSE;
        INFO = builder.build();
        DEFAULT_KEYS = cru.t(1500, 1501, 1505);
        HEAD_POSE_KEYS = cru.u(1500, 1501, 1505, 201);
        ImmutableMapBuilder builder2 = DecodeHints.builder();
        builder2.put(1500, FilterParameterFormatter.createIntFormatter(2131886892));
        builder2.put(1501, FilterParameterFormatter.createIntFormatter(2131886898));
        builder2.put(1502, FilterParameterFormatter.createIntFormatter(2131886899));
        builder2.put(1503, FilterParameterFormatter.createIntFormatter(2131886891));
        builder2.put(1504, FilterParameterFormatter.createIntFormatter(2131886897));
        builder2.put(1505, FilterParameterFormatter.createIntFormatter(2131886889));
        builder2.put(201, FilterParameterFormatter.createIntFormatter(2131886888));
        FORMATTERS = builder2.build();
    }

    @Override
    protected final void onOverlayReady(ParameterOverlayView parameterOverlayView) {
        // Created disabled and inactive; setHeadPoseActive enables it.
        CenterPointOverlay pointOverlay = new CenterPointOverlay(parameterOverlayView);
        this.pointOverlay = pointOverlay;
        pointOverlay.listener = this;
        pointOverlay.enabled = false;
        pointOverlay.setActive(false);
        this.helpOverlay = new HelpOverlay(parameterOverlayView);
        this.helpOverlay.setHelpVisible(this.showHelp);
        ParameterGridController gridController =
            new ParameterGridController(parameterOverlayView, new PointAccessibilityProvider(this), this);
        this.pointHandler = gridController;
        gridController.setBoundsProvider(new OverlayBoundsSetter(parameterOverlayView, 9, null));
        // Layer order: point overlay, then help, then the grid's touch handler.
        parameterOverlayView.addLayer(this.pointOverlay);
        parameterOverlayView.addLayer(this.helpOverlay);
        parameterOverlayView.addLayer(this.pointHandler.touchHandler);
    }

    @Override
    protected final void bindToolPanel(ToolPanelController toolPanelController) {
        super.bindToolPanel(toolPanelController);
        toolPanelController.reset();
        // The button's listener toggles pointer mode; its reference is kept so setHeadPoseActive
        // can mark it selected.
        this.toolButton = toolPanelController.addToolButton(2131230966, getText(2131886887), new OptionClickListener2(this, 15, null));
    }

    @Override
    public final boolean isToolPanelSetUp() {
        // Leaves pointer mode before the base class sets up the panel.
        if (this.headPoseActive) {
            setHeadPoseActive(false);
        }
        return super.isToolPanelSetUp();
    }

    @Override
    public final cru getParameterKeys() {
        // A non-zero 1523 adds parameter 201 to the list.
        if (this.filterParameter.getParameterInteger(1523) != 0) {
            return HEAD_POSE_KEYS;
        }
        return DEFAULT_KEYS;
    }

    @Override
    public final void onPickerTouched(int i, float f, float f2) {
        // Accessibility grid picks go through setPoint so they follow the same threshold and
        // parameter writes as drags.
        this.pointOverlay.setPoint(f, f2);
    }

    @Override
    public final void onPickerAction(int i, int i2) {
    }

    public final float getCenterX() {
        return this.filterParameter.getParameterFloat(1503);
    }

    // Parameter 1502 holds the vertical position measured from the bottom.
    public final float getCenterY() {
        return 1.0f - this.filterParameter.getParameterFloat(1502);
    }

    public final void setHeadPoseActive(boolean z) {
        this.headPoseActive = z;
        if (z) {
            // Entering pointer mode ends any gesture in progress.
            finishGesture();
        }
        // The scale view animates back only when pointer mode turns off.
        animateScaleView(!z);
        this.toolButton.setSelected(z);
        this.showHelp = z;
        this.helpOverlay.setHelpVisible(z);
        CenterPointOverlay pointOverlay = this.pointOverlay;
        pointOverlay.enabled = z;
        pointOverlay.setActive(z);
        if (z) {
            // Loads the overlay from the stored parameters; with the listener set, a real change
            // writes them back unchanged.
            this.pointOverlay.setPoint(getCenterX(), getCenterY());
        }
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
    protected final void onSessionCreated(FilterSession session) {
        this.pointHandlerHolder = new FilterPreviewController(this.filterSession, this);
    }

    @Override
    public final FilterParameter getParameter() {
        return this.filterParameter;
    }

    @Override
    public final void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);
        // Without a saved bundle the tool opens in pointer mode with help shown.
        this.headPoseActive = true;
        this.showHelp = true;
        if (bundle != null) {
            this.headPoseActive = bundle.getBoolean("is_head_pose_handler_active");
            this.showHelp = bundle.getBoolean("show_help_overlay");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("is_head_pose_handler_active", this.headPoseActive);
        // Help counts as visible only while fully opaque, so a help graphic mid-fade is saved as
        // hidden.
        bundle.putBoolean("show_help_overlay", this.helpOverlay.alpha == 255);
    }

    @Override
    public final void onViewReady() {
        super.onViewReady();
        setHeadPoseActive(this.headPoseActive);
    }

    @Override
    public final void setParameter(int i, FilterParameter filterParameter) {
        this.filterParameter.copyFrom(filterParameter);
        // A positive code shows a long toast (1 is Toast.LENGTH_LONG); otherwise a zero 451 opens
        // a dialog that must be answered.
        if (i > 0) {
            Toast.makeText(this.context, 2131886890, 1).show();
        } else if (filterParameter.getParameterInteger(451) == 0) {
            HostActivity fragmentActivity = getHostActivity();
            if (fragmentActivity == null) {
                // With no host activity the dialog is skipped; in this branch 451 is zero, so the
                // session call below wouldn't run anyway.
                return;
            }
            new AlertDialog.Builder(fragmentActivity).setMessage(2131886894).setPositiveButton(2131886895, new
                DialogChoiceClickListener(this, 13)).setNegativeButton(2131886893, new DialogChoiceClickListener(
                this, 14)).setCancelable(false).show();
        }
        // Registers the session only when 451 is non-zero.
        if (filterParameter.getParameterInteger(451) != 0) {
            addSessionListener(null);
        }
    }

    @Override
    public final void onDestroyView() {
        // Turns pointer mode off so the button, overlays and scale view are reset before the view
        // goes away.
        if (this.headPoseActive) {
            setHeadPoseActive(false);
        }
        super.onDestroyView();
    }
}
