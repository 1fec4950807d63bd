/*
 * Runs the parameter-based editor: onCreate reads the filter parameter to choose blending mode and
 * wraps it in filterState, onCreateView inflates the layout and attaches the panel fragment, and
 * onViewReady wires the panel buttons, mask view and overlay layers before entering the busy
 * state. The busy state ends when PanelResetTask calls finishBusy. Choosing a preset writes
 * parameters 201, 901, 916 and 915 through applyOption and applyAmount, and getCurrentOption reads
 * 901 and 201 back into a preset. Zoom, onboarding and label flags travel through the saved
 * bundle, and onDestroyView tears down the overlay and stores the blending mask choice.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.libraries.snapseed.filterparameters.ArrayFilterParameterFormatter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;
import com.google.android.libraries.snapseed.view.ParameterOverlayView;
import com.google.android.libraries.snapseed.view.ToolButton;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Editing fragment for parameter-based filters.
 */
public final class ParameterEditFragment extends FilterEditorActivity implements DragListener, ToolPanelListener, OverlayCallbacks {

    /**
     * Returned by getFilterInfo; built once at class load with builder argument 22, this class as
     * filterClass and the PARAMETER_TOOL event code as summary.
     */
    public static final FilterUiDescription PANEL_SPEC;
    static {
        FilterInfoBuilder builder = FilterUiDescription.newBuilder(22);
        builder.setIcon(2131230928);
        builder.setTitle(2131886569);
        builder.filterClass = ParameterEditFragment.class;
        builder.summary = EventCodes.PARAMETER_TOOL;
        PANEL_SPEC = builder.build();
    }
    /**
     * Selector item n is OPTIONS[n] in ParameterItemAdapter and ParameterSelectionListener, and
     * OPTION_ICONS is indexed the same way, so both arrays must stay in step; OPTION_NONE is not
     * selectable.
     */
    public static final ParameterPreset OPTIONS[] = { ParameterPreset.OPTION_TOGGLE, ParameterPreset.OPTION_BIPOLAR, ParameterPreset.OPTION_MID, ParameterPreset.OPTION_HIGH };
    public static final int OPTION_ICONS[] = new int[]{2131230930, 2131230932, 2131230936, 2131230934};
    private static final DecodeHints PARAMETERS;
    static {
        // Collects each option's label resource in OPTIONS order for the array formatter of
        // parameter 901.
        int args[] = new int[OPTIONS.length];
        for (int i=0; i<OPTIONS.length; i++) {
            args[i] = OPTIONS[i].labelRes;
        }
        // Returned by getFormatterRegistry: parameters 915 and 912 are shown as integers, and 901
        // through the option labels gathered above.
        PARAMETERS = DecodeHints.of(
                915, FilterParameterFormatter.createIntFormatter(0),
                912, FilterParameterFormatter.createIntFormatter(0),
                901, new ArrayFilterParameterFormatter(2131886685, args, 2131886863));
    }
    public TextView nameLabel;
    private CharSequence blendLabel;
    /**
     * Zoom state taken in onCreateView from the saved bundle, or from the arguments on first
     * creation, and replaced from stateHelper in onSaveInstanceState.
     */
    public Bundle savedState;
    public View maskView;
    public View blendToggle;
    public CropToolPanel panelFragment;
    private CardSubscription subscription;
    private View toolsView;
    private View busyIndicator;
    /**
     * Count of unmatched beginBusy calls; finishBusy never takes it below zero.
     */
    private int busyCount;
    /**
     * True when the unwrapped filter type is not 1; changes the description, labels, brush button
     * and mask preference handling.
     */
    public boolean blendingMode;
    public ParameterOverlayView overlayView;
    public GridAccessibilityHelper cursorTool;
    public ParameterStateHolder filterState;
    public ZoomPanController stateHelper;
    public BitmapPreviewOverlay touchTool;
    public ToolButton brushButton;
    private FrameLayout container;
    /**
     * Starts true so the first PanelResetTask run updates the grid dimensions once, then clears
     * it.
     */
    public boolean pendingSync = true;
    /**
     * Brush scale derived in PanelResetTask from 40 dp and the image bounds; onHide reapplies it
     * with the current zoom.
     */
    public float scale;
    public PanGestureHandler renderer;
    /**
     * Saved as did_show_filter_name so the name label is made visible only if it has never been
     * shown.
     */
    private boolean labelShown;
    private final Locale locale = Locale.getDefault();
    public final ParameterItemAdapter itemAdapter = new ParameterItemAdapter(this);
    public final ParameterSelectionListener selectionListener = new ParameterSelectionListener(this);
    /**
     * Saved as did_start_on_boarding; once true, PanelResetTask does not open the preset panel
     * again.
     */
    public boolean onBoardingStarted;
    public final AccessibilityAnnouncer gestureHelper = new AccessibilityAnnouncer();
    public final PermissionSubject subject = PermissionSubject.create();
    /**
     * Mode 0 handler that hides the panel; the overlay holds it only while the panel is visible.
     */
    private final TouchEventHandler touchListener = new ParameterTouchHandler(this, 0);

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View root = LayoutInflater.from(this.context).inflate(2131492926, viewGroup, false);
        this.busyIndicator = root.findViewById(2131296722);
        // The transaction below replaces into this container, so a layout without it fails here
        // rather than inside the fragment manager.
        boolean control = root.findViewById(2131296679) != null;
        Checks.checkState(control, "Parameter panel container is missing");
        // A new panel fragment is added under a fixed tag only on first creation; after a restore
        // the child fragment manager already holds one, so it is looked up by that tag instead.
        if (bundle == null) {
            final android.support.v4.app.FragmentTransaction transaction = this.childFragments().beginTransaction();
            if (this.panelFragment == null) {
                this.panelFragment = new CropToolPanel();
            }
            transaction.replace(2131296679, this.panelFragment, "ParameterPanelFragment");
            transaction.commit();
        } else {
            this.panelFragment = (CropToolPanel) this.childFragments().findFragmentByTag("ParameterPanelFragment");
        }
        this.overlayView = (ParameterOverlayView) root.findViewById(2131296678);
        this.toolsView = root.findViewById(2131296321);
        this.toolsView.setAccessibilityDelegate(new AccessibilityClickDelegate());
        // Zoom state prefers the saved bundle over the arguments; onBoardingStarted is restored
        // only from the saved bundle.
        if (bundle != null) {
            this.onBoardingStarted = bundle.getBoolean("did_start_on_boarding");
            this.savedState = ZoomPanController.copyZoomBundle(bundle);
        } else {
            this.savedState = ZoomPanController.copyZoomBundle(this.arguments);
        }
        this.nameLabel = (TextView) root.findViewById(2131296528);
        if (this.nameLabel != null) {
            this.nameLabel.setText(this.getDescription());
            if (bundle != null) {
                this.labelShown = bundle.getBoolean("did_show_filter_name");
            }
            // Example: on first creation labelShown is false, so the label is made visible and the
            // flag set; after a restore with the flag true, the label keeps its layout visibility.
            if (!this.labelShown) {
                this.nameLabel.setVisibility(0);
                this.labelShown = true;
            }
        }
        final FilterResult previousFilter = this.getPreviousEntry();
        // Loads the previous entry on the IO scheduler and forwards only its first element to
        // subject, which onViewReady observes on the main thread.
        this.filterStack.load(hostActivity(), previousFilter).firstElement().subscribeOn(IoScheduler.io()).subscribe(this.subject);
        final View actionButton = root.findViewById(2131296581);
        if (actionButton != null) {
            actionButton.setOnClickListener(new ActionClickListener(this, 11));
        }
        return root;
    }

    @Override
    public final void onDrag(float x, float y) {
        throw null;
    }

    @Override
    public final void onPanelVisibilityChanged(boolean visible) {
        // While the panel is shown, touching the overlay hides it; with the panel hidden, the
        // overlay has no panel touch handler.
        this.overlayView.panelTouchHandler = visible ? this.touchListener : null;
    }

    @Override
    public final boolean isEnabled() {
        return this.panelFragment.hidePanel();
    }

    @Override
    protected final Intent createResultIntent() {
        // stateHelper is null before onViewReady and after onDestroyView; zoom is written to the
        // intent only while it exists.
        final Intent intent = super.createResultIntent();
        if (this.stateHelper != null) {
            this.stateHelper.saveZoomToIntent(intent);
        }
        return intent;
    }

    /**
     * Shared by onShow, onHide and onDismiss: redraws the overlay when it exists and calls
     * addSessionListener with null.
     */
    private final void refreshOverlay() {
        if (this.overlayView != null) {
            this.overlayView.invalidate();
        }
        this.addSessionListener(null);
    }

    /**
     * Covers the tools view, the overlay, every panel tool button, the primary and secondary
     * buttons and the optional header; panelFragment and its button fields must already be set.
     */
    private final void setControlsEnabled(boolean enabled) {
        this.toolsView.setEnabled(enabled);
        if (this.overlayView != null) {
            this.overlayView.setEnabled(enabled);
        }
        final CropToolPanel panelFragment = this.panelFragment;
        for (ToolButton button : (List<ToolButton>) panelFragment.toolButtons) {
            button.setEnabled(enabled);
        }
        panelFragment.primaryButton.setEnabled(enabled);
        panelFragment.secondaryButton.setEnabled(enabled);
        final View headerView = this.panelFragment.headerView;
        if (headerView != null) {
            headerView.setEnabled(enabled);
        }
    }

    /**
     * Example: two beginBusy calls then one finishBusy leave the count at 1, so the indicator
     * stays and controls stay disabled; a second call hides it and re-enables them. Further calls
     * at zero repeat the enabling.
     */
    public final void finishBusy() {
        if (this.busyCount > 0) {
            --this.busyCount;
        }
        if (this.busyCount == 0) {
            this.busyIndicator.setVisibility(4);
            this.setControlsEnabled(true);
        }
    }

    @Override
    protected final RenderPipeline createSession() {
        return new StandardRenderPipeline();
    }

    /**
     * Example: OPTION_MID (type 2, enabled, default value 0.10) writes 201 = 1, 901 = 2 and 916 =
     * 1, refreshes the labels, then applyAmount(0.10) keeps 916 = 1 and sets 915 = 0.10; with
     * value 0 the final 916 is 0.
     */
    public final void applyOption(final ParameterPreset parameterPreset) {
        final ParameterStateHolder filterState = this.filterState;
        final FilterParameter parameter = filterState.parameter;
        final int type = parameterPreset.type;
        final int n = parameterPreset.enabled ? 1 : 0;
        // The three integers are written in one synchronized block on the parameter, so code
        // locking the same object sees them change together.
        synchronized (parameter) {
            filterState.parameter.setParameterInteger(201, n);
            filterState.parameter.setParameterInteger(901, type);
            filterState.parameter.setParameterInteger(916, n);
        }
        filterState.cachedValue = null;
        this.updateLabels(parameterPreset);
        this.applyAmount(parameterPreset.getValue());
    }

    public final void applyAmount(final float parameterFloat) {
        FilterParameter filterParameter = this.filterParameter;
        synchronized (filterParameter) {
            // getCurrentOption locks the same filterParameter again, which Java's reentrant
            // monitors allow. Flag 916 is 1 only for an enabled preset with a nonzero amount, so
            // OPTION_BIPOLAR always gets 0.
            filterParameter.setParameterInteger(916, (this.getCurrentOption().enabled && parameterFloat != 0.0f) ? 1 : 0);
            filterParameter.setParameterFloat(915, parameterFloat);
        }
    }

    @Override
    public final void commitFilter() {
        this.releaseSession();
        this.setControlsEnabled(false);
        super.commitFilter();
    }

    /**
     * Each call must be matched by finishBusy; onViewReady makes the call that PanelResetTask
     * balances.
     */
    public final void beginBusy() {
        ++this.busyCount;
        this.busyIndicator.setVisibility(0);
        this.setControlsEnabled(false);
    }

    /**
     * Example: OPTION_BIPOLAR at 0.7 shows "0.7", OPTION_TOGGLE at 0.10 shows "10", any other
     * preset at 0 shows a fixed string resource, and OPTION_NONE at 1.0 shows "100" with the
     * blending filter's title as its label.
     */
    public final void updateLabels(ParameterPreset parameterPreset) {
        final float value = parameterPreset.getValue();
        CharSequence label;
        CharSequence valueText;
        if (parameterPreset == ParameterPreset.OPTION_NONE) {
            valueText = String.format(this.locale, "%.0f", parameterPreset.getValue() * 100.0f);
            // blendLabel is set only in blending mode, so it may be null here; the title view then
            // keeps its current text.
            label = this.blendLabel;
        } else {
            if (value == 0.0f) {
                valueText = this.getStringResource(2131886516);
            } else if (parameterPreset == ParameterPreset.OPTION_BIPOLAR) {
                valueText = String.format(this.locale, "%.1f", parameterPreset.getValue());
            } else {
                valueText = String.format(this.locale, "%.0f", parameterPreset.getValue() * 100.0f);
            }
            label = this.getStringResource(parameterPreset.labelRes);
        }
        final CropToolPanel panelFragment = this.panelFragment;
        final TextView titleView = panelFragment.titleView;
        // Nothing is updated until the panel has created both text views.
        if (titleView != null && panelFragment.valueView != null) {
            if (label != null) {
                titleView.setText(label);
            }
            if (valueText != null) {
                panelFragment.valueView.setText(valueText);
            }
            // A missing label or value falls back to what the views already show, so the content
            // description stays complete.
            if (label == null) {
                label = panelFragment.titleView.getText();
            }
            if (valueText == null) {
                valueText = panelFragment.valueView.getText();
            }
            if (panelFragment.gestureOverlay != null && !TextUtils.isEmpty(label) && !TextUtils.isEmpty(valueText)) {
                String description = String.format(panelFragment.labelText, label, valueText);
                panelFragment.gestureOverlay.setContentDescription(description);
            }
        }
    }

    @Override
    public final void onRelease() {
        throw null;
    }

    @Override
    protected final FilterUiDescription getFilterInfo() {
        return ParameterEditFragment.PANEL_SPEC;
    }

    @Override
    protected final DecodeHints getFormatterRegistry() {
        return ParameterEditFragment.PARAMETERS;
    }

    @Override
    public final CharSequence getDescription() {
        // Also the name label's text and the text PanelResetTask logs.
        if (this.blendingMode) {
            return this.getStringResource(2131886567);
        }
        return super.getDescription();
    }

    @Override
    public final void onShow() {
        this.refreshOverlay();
    }

    @Override
    public final void onDestroy() {
        // Ends the main-thread observation of subject that onViewReady began.
        if (this.subscription != null && !this.subscription.isDisposed()) {
            Disposables.dispose((AtomicReference) this.subscription);
        }
        super.onDestroy();
    }

    @Override
    public final void onHide() {
        // onHide sets renderer.enabled and onReset clears it; the brush size is reapplied with the
        // zoom at this moment, so renderer and stateHelper must exist.
        this.renderer.enabled = true;
        final float zoom = this.stateHelper.getZoom();
        this.filterState.setBrushSize(this.scale, zoom);
        this.refreshOverlay();
    }

    @Override
    public final void onReset() {
        this.renderer.enabled = false;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final FilterListProvider provider = (FilterListProvider) this.binder.get(FilterListProvider.class);
        final FilterParameter filterParameter = this.filterParameter;
        final FilterParameter inner = BlendingFilters.unwrap(filterParameter);
        int filterType;
        // A parameter that unwraps to null counts as type 1, so it is not treated as blending.
        if (inner != null) {
            filterType = inner.getFilterType();
        } else {
            filterType = 1;
        }
        this.blendingMode = (filterType != 1);
        if (this.blendingMode) {
            this.blendLabel = provider.findItem(filterType).getTitle(this.context);
        }
        final Bundle arguments = this.arguments;
        // Only on first creation with arguments, so a restored fragment keeps its stored 931
        // instead of the preference; the preference defaults to true when unset.
        if (bundle == null && arguments != null && this.blendingMode) {
            filterParameter.setParameterInteger(931, (SettingsPreferences.getDefault(this.hostActivity()).getBoolean("show_blending_brush_mask", true)) ? 1 : 0);
        }
        // Created from filterParameter; applyOption writes through its parameter field.
        this.filterState = new ParameterStateHolder(this.filterParameter);
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // With a live stateHelper the zoom is re-read; otherwise the last savedState is reused, so
        // zoom is still saved once stateHelper is gone.
        if (this.stateHelper != null) {
            this.savedState = new Bundle();
            this.stateHelper.saveZoomToBundle(this.savedState);
        }
        if (this.savedState != null) {
            bundle.putAll(this.savedState);
        }
        bundle.putBoolean("did_start_on_boarding", this.onBoardingStarted);
        bundle.putBoolean("did_show_filter_name", this.labelShown);
    }

    @Override
    public final void onViewReady() {
        super.onViewReady();
        this.toolsView.setOnTouchListener(new PressStateTouchListener2(new ComparePressHandler(this, 0)));
        final ViewGroup viewGroup = (ViewGroup) this.overlayView.getRootView();
        final View referenceView = viewGroup.findViewById(2131296702);
        final View observedView = viewGroup.findViewById(2131296681);
        if (referenceView != null && observedView != null) {
            observedView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(observedView, referenceView, 1));
        }
        final CropToolPanel panelFragment = this.panelFragment;
        panelFragment.headerView.setOnClickListener(new ActionClickListener(this, 12));
        panelFragment.footerView.setOnClickListener(new ActionClickListener(this, 13));
        // Makes this fragment receive onPanelVisibilityChanged, which installs or removes the
        // overlay touch handler.
        panelFragment.callbacks = this;
        final CropToolPanel panelFragment2 = this.panelFragment;
        // The presenter is a ParameterSelectorCallback, which ParameterGestureListener casts back
        // to reach this fragment.
        final SliderDialog presenter = new ParameterSelectorCallback(this);
        presenter.labelFormatter = new FragmentLabelFormatter(this, 0);
        panelFragment2.presenter = presenter;
        // Slots restart at 0 and every existing tool button is hidden before the two buttons below
        // are added.
        panelFragment.nextToolSlot = 0;
        for (ToolButton button : (List<ToolButton>) panelFragment.toolButtons) {
            button.setVisibility(4);
        }
        panelFragment.addToolButton(2131231337, this.getStringResource(2131886430), new ActionClickListener(this, 14));
        panelFragment.addToolButton(2131231336, this.getStringResource(2131886429), new ActionClickListener(this, 15));
        // Blending mode uses the primary button as a toggle whose selection mirrors parameter 902;
        // otherwise it shows the current preset's icon, which ParameterSelectionListener updates.
        if (this.blendingMode) {
            panelFragment.configureToolButton(this.brushButton = (ToolButton) panelFragment.bindPrimaryClick(new ActionClickListener(this, 16)), 2131231169, this.getStringResource(2131886431));
            this.brushButton.setSelected(this.filterParameter.getParameterInteger(902) == 1);
        } else {
            this.brushButton = (ToolButton) panelFragment.bindPrimaryClick(new ClickHandler(this, panelFragment, 5));
            this.brushButton.setIcon(this.getCurrentOption().iconRes);
        }
        panelFragment.secondaryButton.setOnClickListener(new ActionClickListener(this, 17));
        this.blendToggle = panelFragment.secondaryButton;
        // Selected while parameter 931 is 1, the value onDestroyView stores as
        // show_blending_brush_mask.
        this.blendToggle.setSelected(this.filterParameter.getParameterInteger(931) == 1);
        // Blending mode labels with OPTION_NONE; otherwise with the preset decoded from the
        // parameter.
        updateLabels(this.blendingMode ? ParameterPreset.OPTION_NONE : this.getCurrentOption());
        this.maskView = this.openSession().getView();
        this.maskView.setBackgroundColor(Colors.get(this.hostActivity(), 2131100227));
        this.maskView.setVisibility(4);
        this.container = (FrameLayout) viewGroup.findViewById(2131296701);
        // -1 is MATCH_PARENT for both sizes; onDestroyView removes this view again.
        this.container.addView(this.maskView, new FrameLayout.LayoutParams(-1, -1));
        if (this.overlayView != null) {
            // Disabled while the layers are rebuilt and re-enabled at the end of this block;
            // layers go in the order preview, pan renderer, zoom controller.
            this.overlayView.setEnabled(false);
            final ParameterOverlayView overlayView = this.overlayView;
            overlayView.clearLayers();
            overlayView.setImageView(maskView);
            overlayView.cancelGesture();
            overlayView.addLayer(this.touchTool = new BitmapPreviewOverlay(overlayView));
            this.renderer = new PanGestureHandler(overlayView);
            // Stays inactive until PanelResetTask sets the brush scale and activates it.
            this.renderer.active = false;
            this.renderer.listener = this.filterState;
            overlayView.addLayer(this.renderer);
            this.cursorTool = new GridAccessibilityHelper(overlayView);
            this.cursorTool.enableHints();
            this.cursorTool.setLabel(this.getStringResource(2131886120));
            // Mode 0 makes the helper read this fragment's overlayView bounds.
            this.cursorTool.boundsProvider = new OverlayBoundsSetter(this, 0);
            overlayView.setAccessibilityHelper(this.cursorTool);
            (this.stateHelper = new ZoomPanController(overlayView)).active = false;
            final ZoomPanController stateHelper = this.stateHelper;
            final float n = resources().getDimensionPixelSize(2131165360);
            stateHelper.setPadding(n, n, n, n);
            overlayView.addLayer(this.stateHelper);
            this.stateHelper.addStateListener(this);
            this.overlayView.setEnabled(true);
        }
        // Disables the controls until PanelResetTask calls finishBusy.
        this.beginBusy();
        // The handlers run on the main thread; the subscription is disposed in onDestroy.
        this.subscription = subject.observeOn(AndroidScheduler.mainThread()).subscribe(new ResultHandler(this, 11), new ResultHandler(this, 12));
        // Shows the name for 1000 ms, fades it over 200 ms, then HideLabelAnimatorListener makes
        // it invisible and resets its alpha.
        this.nameLabel.animate().alpha(0.0f).setStartDelay(1000L).setDuration(200L).setListener(new HideLabelAnimatorListener(this)).start();
    }

    @Override
    public final void onDismiss() {
        this.renderer.scale = this.stateHelper.getZoom();
        this.refreshOverlay();
    }

    @Override
    public final void onDestroyView() {
        // Stores the mask toggle so the next blending session starts with it, as read in onCreate.
        if (this.blendingMode) {
            final int parameterInteger = this.filterParameter.getParameterInteger(931);
            final HostActivity activity = this.hostActivity();
            final boolean showMask = parameterInteger == 1;
            SettingsPreferences.getDefault(activity).edit().putBoolean("show_blending_brush_mask", showMask).apply();
        }
        this.gestureHelper.cancelPending();
        // Listeners are cleared and stateHelper nulled, so createResultIntent and
        // onSaveInstanceState skip the live zoom afterwards.
        if (this.overlayView != null) {
            if (this.stateHelper != null) {
                this.stateHelper.clearListeners();
                this.stateHelper = null;
            }
            this.touchTool = null;
            this.overlayView.setAccessibilityHelper(null);
            this.overlayView.clearLayers();
        }
        this.releaseSession();
        this.container.removeView(this.maskView);
        this.maskView = null;
        super.onDestroyView();
    }

    /**
     * Inverse of applyOption: 901 = 0 gives OPTION_NONE, 1 gives OPTION_TOGGLE when 201 is 1 and
     * OPTION_BIPOLAR otherwise, 2 gives OPTION_MID, and 3 gives OPTION_HIGH.
     */
    public final ParameterPreset getCurrentOption() {
        final FilterParameter filterParameter = this.filterParameter;
        synchronized (filterParameter) {
            final int parameterInteger = filterParameter.getParameterInteger(901);
            final int parameterInteger2 = filterParameter.getParameterInteger(201);
            ParameterPreset parameterPreset;
            switch (parameterInteger) {
                case 0: {
                    parameterPreset = ParameterPreset.OPTION_NONE;
                    break;
                }
                case 1: {
                    parameterPreset = ((parameterInteger2 == 1) ? ParameterPreset.OPTION_TOGGLE : ParameterPreset.OPTION_BIPOLAR);
                    break;
                }
                case 2: {
                    parameterPreset = ParameterPreset.OPTION_MID;
                    break;
                }
                case 3: {
                    parameterPreset = ParameterPreset.OPTION_HIGH;
                    break;
                }
                default: {
                    // Any other stored value throws IllegalArgumentException, so 901 must hold a
                    // preset type.
                    throw new IllegalArgumentException();
                }
            }
            return parameterPreset;
        }
    }

}
