/*
 * Base editor screen for one filter: it builds the views, loads a preview bitmap of the current
 * filter stack in the background, and lets the user change the active filter parameter. The
 * parameter can be changed through a scale view and label, an optional parameter panel, a gesture
 * layer on the overlay, and numeric step buttons with a text-entry dialog. onCreateView inflates
 * and wires the views and starts the preview load into imageHolder. onViewReady binds the slider
 * model, tool panel, overlay layers and zoom controller, then subscribes to that image, and
 * onImageLoaded hands the decoded bitmap to the session. Every value change goes through
 * applyParameterValueChecked, which writes the FilterParameter and, for the active key, refreshes
 * the scale, label and numeric controls. A busy counter shared by beginBusy and endBusy decides
 * whether the controls are enabled.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import belneren.NumericControlsClickListener;
import belneren.NumericControlsRepeatRunnable;
import belneren.NumericControlsTouchListener;
import belneren.NumericInputConfirmListener;

import com.google.android.apps.snapseed.views.ItemSelectorView;

import com.google.android.libraries.snapseed.core.NativeCore;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.util.BitmapHelper;
import com.google.android.libraries.snapseed.view.ParameterOverlayView;
import com.google.android.libraries.snapseed.view.ScaleView;
import com.google.android.libraries.snapseed.view.ToolButton;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Subclasses supply the parameter list through getParameterKeys and may change behaviour through
 * the hooks that return fixed defaults here, such as isTouchEnabled, isPreviewEnabled,
 * isOnBoardingEnabled and getLayoutResId.
 */
public abstract class FilterEditorFragment extends FilterEditorActivity implements GestureHandlerCallbacks, OverlayCallbacks, ToolPanelListener, ToolActionListener {

    /**
     * Slider model built in onViewReady from the filter parameter and the key list; it is shared
     * with the parameter panel binding and the snap gesture layer.
     */
    protected ParameterSliderModel toolController;
    public ToolPanel toolPanel;
    public SliderDialog toolBinding;
    /**
     * Persisted under "did_show_filter_name" so the filter name is revealed only once across
     * recreations of the view.
     */
    private boolean filterNameShown;

    public final AccessibilityAnnouncer hintHelper = new AccessibilityAnnouncer();
    /**
     * Posted one second after setDelayedTaskActive(true) and removed on deactivation and in
     * onDestroyView.
     */
    private final Runnable delayedTask = new DeferredAction(this, 9, null);
    /**
     * Routed to the overlay as its panel touch handler only while the parameter panel is visible.
     */
    private final TouchEventHandler touchHandler = new ParameterTouchHandler(this, 1);
    /**
     * Nesting depth of beginBusy calls; the overlay hides and the controls are re-enabled only
     * when it drops back to zero.
     */
    private int busyCount;
    private CardSubscription loadSubscription;
    public TextView filterNameView;
    /**
     * Pending zoom state, taken from the saved instance state or the fragment arguments;
     * onImageLoaded applies it once and then clears it.
     */
    private Bundle savedState;
    /**
     * Receives the preview bitmap from the background load started in onCreateView; getLatest is
     * read for the overlay and the thumbnails.
     */
    private final PermissionSubject imageHolder = PermissionSubject.create();
    public TextView labelView;
    public ScaleView scaleView;
    public ParameterOverlayView parameterOverlay;
    private View busyOverlay;
    public View progressView;
    /**
     * Zoom controller layer, created disabled in onViewReady and enabled in onImageLoaded unless
     * isOnBoardingEnabled returns false.
     */
    public ZoomPanController onBoarding;
    public boolean didStartOnBoarding;
    /**
     * When true, showing or hiding the compare view also cancels or re-arms delayedTask.
     */
    public boolean compareAllowed;
    public SnapOverlay gestureController;
    public FrameLayout frameContainer;
    public BitmapPreviewOverlay overlayLayer;
    private View compareButton;
    public View belnerenNumericControls;
    public TextView belnerenNumericDecrement;
    public TextView belnerenNumericIncrement;
    /**
     * -1 or +1, the step applied on each repeat tick of a held numeric button.
     */
    public int belnerenNumericRepeatDirection;
    /**
     * Set once at least one repeat step has run for the current press and cleared by
     * belnerenEndNumericRepeat; read through belnerenWasNumericRepeatTriggered.
     */
    public boolean belnerenNumericRepeatTriggered;
    /**
     * Button currently held down; null when no repeat is pending.
     */
    public View belnerenNumericRepeatView;
    public TextView belnerenNumericValue;
    public Runnable belnerenNumericRepeatRunnable = new NumericControlsRepeatRunnable(this);

    /**
     * Inflates the layout and wires its controls. The decrement and increment buttons each get a
     * click and a touch listener with direction -1 or +1, and the value text gets a click listener
     * with 0. The compare button is hidden but keeps its space when isTouchEnabled is false. It
     * also starts the background preview load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = LayoutInflater.from(hostContext).inflate(getLayoutResId(), container, false);
        frameContainer = (FrameLayout) root.findViewById(2131296701);
        busyOverlay = root.findViewById(2131296722);
        parameterOverlay = (ParameterOverlayView) root.findViewById(2131296678);
        scaleView = (ScaleView) root.findViewById(2131296780);
        labelView = (TextView) root.findViewById(2131296781);
        labelView.setOnTouchListener(new GestureTouchListener(this));
        belnerenNumericControls = root.findViewById(2131296906);
        TextView decrement = (TextView) root.findViewById(2131296907);
        belnerenNumericDecrement = decrement;
        decrement.setOnClickListener(new NumericControlsClickListener(this, -1));
        decrement.setOnTouchListener(new NumericControlsTouchListener(this, -1));
        belnerenNumericValue = (TextView) root.findViewById(2131296908);
        belnerenNumericValue.setOnClickListener(new NumericControlsClickListener(this, 0));
        TextView increment = (TextView) root.findViewById(2131296909);
        belnerenNumericIncrement = increment;
        increment.setOnClickListener(new NumericControlsClickListener(this, 1));
        increment.setOnTouchListener(new NumericControlsTouchListener(this, 1));
        View compare = root.findViewById(2131296321);
        compareButton = compare;
        compare.setAccessibilityDelegate(new AccessibilityClickDelegate());
        if (isTouchEnabled()) {
            compare.setOnTouchListener(new PressStateTouchListener2(new ComparePressHandler(this, 1)));
        } else {
            compare.setVisibility(View.INVISIBLE);
        }
        toolPanel = new ToolPanel(root);
        // A recreated view restores its own zoom and flags; a fresh one takes its initial zoom
        // from the fragment arguments.
        if (savedInstanceState != null) {
            didStartOnBoarding = savedInstanceState.getBoolean("did_start_on_boarding");
            savedState = ZoomPanController.copyZoomBundle(savedInstanceState);
        } else {
            savedState = ZoomPanController.copyZoomBundle(this.fragmentArguments);
        }
        TextView nameView = (TextView) root.findViewById(2131296528);
        filterNameView = nameView;
        if (nameView != null) {
            nameView.setText(getDescription());
            if (savedInstanceState != null) {
                filterNameShown = savedInstanceState.getBoolean("did_show_filter_name");
            }
            // Reveals the name view only on first display; onViewReady later fades it out after a
            // one-second delay.
            if (!filterNameShown) {
                filterNameView.setVisibility(1);
                filterNameShown = true;
            }
        }

        // Feeds the preview image of the filter stack into imageHolder.
        FilterUiDescription descriptor = getFilterInfo();
        // Filtered, de-duplicated stack events are wrapped with a millisecond unit on the
        // computation scheduler, and only the first mapped result is awaited. Only after that does
        // loadPreview for this filter run, and its result is pushed into imageHolder.
        ContentSettings stack = this.filterStack;
        Checks.checkArgument(true);
        RxObservable events = stack.events.filter(new FilterPredicate(12)).distinctUntilChanged();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        RxScheduler scheduler = IoScheduler.computation();
        RxPreconditions.requireNonNull(unit, "unit is null");
        RxPreconditions.requireNonNull(scheduler, "scheduler is null");
        RxObservable delayedEvents = new RxTimeout(events, unit, scheduler);
        RxSingle firstResult = delayedEvents.map(new MappingFunction(3)).firstOrError();
        RxCompletable previewStream = RxCompletable.from(firstResult);
        previewStream.andThen(stack.loadPreview(getHostActivity(), descriptor))
                .subscribeOn(IoScheduler.computation())
                .subscribeWith(imageHolder);

        // The action button is optional in the layout, so its listener is attached only when the
        // view exists.
        View actionButton = root.findViewById(2131296581);
        if (actionButton != null) {
            actionButton.setOnClickListener(new ActionClickListener((Object) this, 5));
        }
        return root;
    }

    @Override
    public void addToHistory(int historyId) {
        selectedIds.add(historyId);
    }

    /**
     * Only a multi-parameter tool has a panel button to deselect.
     */
    @Override
    public final void deselectToolButton() {
        if (hasMultipleParameters()) {
            toolPanel.getPanelIfVisible().setSelected(false);
        }
    }

    /**
     * Showing the panel first cancels any snap gesture in progress, so the overlay and the panel
     * don't both drive the value.
     */
    @Override
    public void onPanelVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            finishGesture();
        }
        parameterOverlay.panelTouchHandler = isVisible ? touchHandler : null;
    }

    @Override
    public void applyParameterValue(int key, Object value) {
        applyParameterValueChecked(key, value, true);
    }

    public void onSettingsChanged() {
    }

    /**
     * Logs a reset event and then restores the active parameter to its default, recorded in
     * history. Key 1000 means no parameter is active, so the method returns after logging.
     */
    protected void resetActiveParameter() {
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder();
        builder.addElement(new AnalyticsEvent(EventCodes.RESET));
        builder.attachContext(hostContext);
        AppUtils.logVisualElementEvent(hostContext, 4, builder);
        FilterParameter filterParam = getFilterParameter();
        int key = filterParam.getActiveParameterKey();
        if (key == 1000) {
            return;
        }
        Object defaultValue = filterParam.getDefaultValue(key);
        applyParameterValueChecked(key, defaultValue, true);
        if (parameterOverlay != null) {
            parameterOverlay.invalidate();
        }
    }

    /**
     * Cancels gestures, switches the native compare view, and announces the new state when
     * accessibility is on. When compareAllowed is set, showing the comparison stops delayedTask
     * and disables gestures; hiding it re-arms the task.
     */
    public void onCompareChanged(boolean shouldShow) {
        finishGesture();
        if (shouldShow) {
            AnalyticsEventBuilder builder = new AnalyticsEventBuilder();
            builder.addElement(new AnalyticsEvent(EventCodes.COMPARE));
            builder.attachContext(hostContext);
            AppUtils.logVisualElementEvent(hostContext, 4, builder);
        }
        NativeCore.INSTANCE.setCompare(shouldShow);
        if (AccessibilityAnnouncer.isAccessibilityEnabled(getHostActivity())) {
            String hint = getStringResource(true != shouldShow ? 2131886905 : 2131886906);
            hintHelper.announceIfChanged(parameterOverlay, hint);
        }
        addSessionListener(null);
        if (compareAllowed) {
            setDelayedTaskActive(!shouldShow);
        }
    }

    public void setGestureEnabled(boolean enabled) {
        GestureListener gestureListener = gestureController;
        if (gestureListener != null) {
            gestureListener.enabled = enabled;
        }
    }

    /**
     * Does nothing when the scale view's visibility already matches. On show, the scale view fades
     * in while sliding down from one view-height above. The numeric controls become visible at
     * alpha 0 until belnerenRefreshNumericControls raises them to 1.
     */
    protected final void animateScaleView(boolean visible) {
        if (visible == (scaleView.getVisibility() == View.VISIBLE)) {
            return;
        }
        if (visible) {
            float translationY = 0f;
            scaleView.setAlpha(0f);
            scaleView.setVisibility(View.VISIBLE);
            scaleView.setTranslationY(-scaleView.getHeight());
            scaleView.animate().alpha(1f).translationY(translationY).setDuration(200).setListener(null);
            labelView.setAlpha(0f);
            labelView.setVisibility(View.VISIBLE);
            labelView.animate().alpha(1f).setDuration(200).setListener(null);
            belnerenSetNumericControlsAlpha(0f);
            belnerenSetNumericControlsVisibility(View.VISIBLE);
        } else {
            // Hide the scale view by sliding up the height of the view
            belnerenEndNumericRepeat();
            scaleView.animate().alpha(0f).translationY(-scaleView.getHeight()).setDuration(200).setListener(new HideViewAnimatorListener(this));
            labelView.animate().alpha(0f).setDuration(200).setListener(new HideBottomAnimatorListener(this));
            belnerenSetNumericControlsVisibility(View.INVISIBLE);
        }
    }

    /**
     * Toggles the compare button, overlay, every tool button and both tool panel containers
     * together; beginBusy and endBusy call this as the busy state changes.
     */
    protected void setControlsEnabled(boolean enabled) {
        compareButton.setEnabled(enabled);

        if (parameterOverlay != null) {
            parameterOverlay.setEnabled(enabled);
        }
        ToolPanel panel = toolPanel;
        List buttons = panel.toolButtons;
        int count = ((ArrayFixedList) buttons).size;
        int i = 0;
        while (i < count) {
            ((ToolButton) buttons.get(i)).setEnabled(enabled);
            i = i + 1;
        }
        panel.toolsPanel.setEnabled(enabled);
        panel.toolContainer.setEnabled(enabled);
    }

    /**
     * Gives the session the zoom controller, the current parameter and a new DecodedImage built
     * from the loaded bitmap with the stack image's metadata. It then shows the preview view and
     * sizes the overlay to the image.
     */
    public void onImageLoaded(Bitmap bitmap) {
        if (filterSession != null) {
            FilterSession session = filterSession;
            session.attachZoomController(onBoarding);
            DecodedImage decoded = filterStack.decodedImage;
            DecodedImage decoded2 = new DecodedImage(bitmap, (Bundle) decoded.metadata);
            session.setParameter(filterParameter);
            session.setImage(decoded2);
        }
        beginBusy();

        // The overlay shows the latest preview bitmap from imageHolder with the editor's overlay
        // color.
        if (overlayLayer != null && isPreviewEnabled()) {
            HostActivity activity = getHostActivity();
            overlayLayer.setOverlayColor(ColorLookup.getColor(activity, 2131100227));
            Bitmap thumbnail = (Bitmap) imageHolder.getLatest();
            overlayLayer.setBitmap(thumbnail);
        }
        progressView.setVisibility(0);

        if (parameterOverlay != null) {
            if (isOnBoardingEnabled()) {
                ZoomPanController onBoarding = this.onBoarding;
                onBoarding.enabled = true;
                Bundle savedState = this.savedState;
                // Pending zoom from a saved state is applied once; savedState is then cleared so a
                // later image load does not reapply it.
                if (savedState != null) {
                    onBoarding.restoreZoom(savedState);
                }
            } else {
                this.onBoarding.enabled = false;
            }
            savedState = null;

            int width;
            int height;
            // A null bitmap falls back to the stack's decoded image size.
            if (bitmap != null) {
                width = bitmap.getWidth();
                height = bitmap.getHeight();
            } else {
                DecodedImage decoded = filterStack.decodedImage;
                width = decoded.getWidth();
                height = decoded.getHeight();
            }
            parameterOverlay.onImageSizeChanged(this.onBoarding, width, height);
        }
        addSessionListener(new PanelResetTask(this, 1));
    }

    protected void onOverlayReady(ParameterOverlayView overlayView) {
    }

    /**
     * Wires the tool container and the confirm view to this fragment's action listener and
     * registers this fragment for panel visibility changes.
     */
    protected void bindToolPanel(ToolPanelController toolPanelController) {
        ActionClickListener toolListener = new ActionClickListener((Object) this, 6);
        ToolPanel panel = (ToolPanel) toolPanelController;
        panel.toolContainer.setOnClickListener(toolListener);
        ActionClickListener cancelListener = new ActionClickListener((Object) this, 7);
        panel.confirmView.setOnClickListener(cancelListener);
        panel.panelListener = this;
    }

    /**
     * Each call must be paired with endBusy; nested calls keep the overlay shown until the last
     * one ends.
     */
    public final void beginBusy() {
        busyCount++;
        busyOverlay.setVisibility(View.VISIBLE);
        setControlsEnabled(false);
    }

    /**
     * Returns null without a session. Otherwise it returns a choice parameter holding a square
     * center-cropped thumbnail of the latest preview, and, when a renderer exists, queues an
     * asynchronous render of this key that reports to callback.
     */
    protected final BitmapChoiceParameter createPreviewTask(int key, ListResultListener callback) {
        if (filterSession == null) {
            return null;
        }
        int thumbSize = getHostResources().getDimensionPixelSize(2131165368);
        Bitmap previewBitmap = (Bitmap) imageHolder.getLatest();
        Bitmap thumbnail = BitmapHelper.createCenterCropBitmap(previewBitmap, thumbSize, thumbSize,
                0, 0, 0);
        int fullWidth = previewBitmap.getWidth();
        int fullHeight = previewBitmap.getHeight();
        float scaleW = (float) thumbSize / fullWidth;
        float scaleH = (float) thumbSize / fullHeight;
        // Uses the larger of the two scale factors, so the rendered size covers the thumbnail
        // square, but never more than 1, so a small image is never enlarged. Example: thumbSize
        // 200 with a 4000x3000 image gives 0.05 and 0.0667, so the scale is 0.0667 and the size is
        // 267x200. With a 100x80 image the factors are 2 and 2.5, capped to 1, so the size stays
        // 100x80.
        float scale = Math.min(Math.max(scaleW, scaleH), 1.0f);
        int thumbW = Math.round(fullWidth * scale);
        int thumbH = Math.round(fullHeight * scale);

        Point thumbSizePoint = new Point(thumbW, thumbH);
        int targetWidth = thumbSizePoint.x;
        int targetHeight = thumbSizePoint.y;

        filterSession.refresh();
        PreviewRenderer renderer = filterSession.getRenderer();
        // Without a renderer no task is queued and the callback is not checked, but the thumbnail
        // parameter is still returned.
        if (renderer != null) {
            RenderState renderState = filterSession.getRenderState();
            FilterParameter sessionParameter = filterSession.parameter;

            if (callback == null) {
                throw new NullPointerException("Listener cannot be null");
            }
            // The queued task gets a clone of the session parameter rather than the live instance
            // the editor keeps changing.
            FilterParameter copiedParameter = sessionParameter.clone();
            ThumbnailRenderTask task = new ThumbnailRenderTask(renderer, renderState, targetWidth, targetHeight, copiedParameter, key, callback);
            renderer.queueEvent(task);
        }

        return new BitmapChoiceParameter(this, key, thumbnail);
    }

    @Override
    protected FilterSession createSession() {
        return new StandardFilterSession();
    }

    /**
     * Default of no keys: hasActiveParameter is false, hasMultipleParameters is false, and no
     * panel is created.
     */
    public ImmutableList getParameterKeys() {
        return ArrayFixedList.EMPTY;
    }

    /**
     * Speaks the parameter's described value, but only when accessibility is enabled.
     */
    protected final void showParameterHint(FilterParameter filterParam, int key) {
        if (!AccessibilityAnnouncer.isAccessibilityEnabled(getHostActivity())) {
            return;
        }
        Object value = filterParam.getParameterValue(key);
        CharSequence description = describeParameter(key, value);
        hintHelper.announceIfChanged(parameterOverlay, description);
    }

    /**
     * The session is released and the controls are disabled before the superclass commits.
     */
    @Override
    public void commitFilter() {
        releaseSession();
        setControlsEnabled(false);
        super.commitFilter();
    }

    /**
     * The count never goes below zero. An extra call with the count already at zero still hides
     * the overlay and re-enables the controls.
     */
    public void endBusy() {
        int count = this.busyCount;
        if (count > 0) {
            count--;
            this.busyCount = count;
        }
        if (count == 0) {
            busyOverlay.setVisibility(View.INVISIBLE);
            setControlsEnabled(true);
        }
    }

    /**
     * Cancels a snap in progress, but only when a gesture layer exists and there are several
     * parameters.
     */
    protected final void finishGesture() {
        if (hasMultipleParameters() && gestureController != null) {
            gestureController.cancelSnap();
        }
    }

    protected void refreshOverlay() {
        if (parameterOverlay != null) {
            parameterOverlay.invalidate();
        }
        addSessionListener(null);
    }

    /**
     * Changing the selected parameter rebinds the scale range to that key's limits and announces
     * its value.
     */
    @Override
    public void onParameterSelected(int paramKey) {
        FilterParameter filterParam = getFilterParameter();
        filterParam.setActiveParameterKey(paramKey);
        updateScaleRange();
        showParameterHint(filterParam, paramKey);
    }

    @Override
    public void onParameterHighlighted(int paramKey) {
    }

    /**
     * Marks the panel button selected and, with accessibility on, announces the active parameter;
     * a negative active key skips the announcement.
     */
    @Override
    public final void onToolActivated() {
        if (!hasMultipleParameters()) {
            return;
        }
        toolPanel.getPanelIfVisible().setSelected(true);
        if (AccessibilityAnnouncer.isAccessibilityEnabled(getHostActivity())) {
            FilterParameter filterParam = getFilterParameter();
            if (filterParam != null) {
                int paramKey = filterParam.getActiveParameterKey();
                if (paramKey < 0) {
                    return;
                }
                CharSequence description = describeParameter(paramKey, filterParam.getParameterValue(paramKey));
                hintHelper.announceIfChanged(parameterOverlay, description);
            }
        }
    }

    @Override
    public final void onToolTapped() {
        finishGesture();
    }

    public void onFilterReset() {
    }

    @Override
    public final void onShow() {
        refreshOverlay();
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onReset() {
    }

    /**
     * A live zoom controller is saved fresh. Otherwise a zoom state not yet used by onImageLoaded
     * is carried into the new bundle, so it survives another recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (onBoarding != null) {
            savedState = new Bundle();
            onBoarding.saveZoomToBundle(savedState);
        }
        if (savedState != null) {
            outState.putAll(savedState);
        }
        outState.putBoolean("did_start_on_boarding", didStartOnBoarding);
        outState.putBoolean("did_show_filter_name", filterNameShown);
    }

    /**
     * Order matters here. The active key is fixed before the slider model binds, the panel is set
     * up before the scale is shown, and the overlay layers are added before the image subscription
     * starts delivering results.
     */
    @Override
    public void onViewReady() {
        super.onViewReady();
        rootView.setBackground(new ColorDrawable(ColorLookup.getColor(hostContext, 2131100227)));

        List parameterKeys = getParameterKeys();
        FilterParameter filterParam = filterParameter;
        // An active key outside this tool's list is replaced with the first listed key; an empty
        // list leaves the key unchanged.
        if (!parameterKeys.isEmpty() && !parameterKeys.contains(filterParam.getActiveParameterKey())) {
            filterParam.setActiveParameterKey((Integer) parameterKeys.get(0));
        }

        toolController = new ParameterSliderModel(this);
        FilterParameter filterParam2 = getFilterParameter();
        List parameterKeys2 = getParameterKeys();
        toolController.bind(filterParam2, parameterKeys2);

        bindToolPanel(toolPanel);
        if (hasMultipleParameters()) {
            ToolPanel toolPanel = this.toolPanel;
            toolPanel.actionListener = this;
            if (!toolPanel.panelVisible) {
                // Opening the panel requires a free tool button slot and fails the state check
                // otherwise.
                Checks.checkState(toolPanel.toolButtonCount <= toolPanel.getToolButtonCount(true), "No more free tool button slots.");
                toolPanel.panelVisible = true;
                toolPanel.toolsPanel.setVisibility(0);
            }
            SliderDialog toolBinding = new SliderDialog(null);
            toolBinding.sliderModel = this.toolController;
            ParameterSliderTool tool = new ParameterSliderTool(this);
            toolBinding.tool = tool;
            toolBinding.labelFormatter = new FragmentLabelFormatter(this, 1);
            this.toolBinding = toolBinding;
            View panelButton = this.toolPanel.getPanelIfVisible();
            panelButton.setSelected(false);
            ClickListenerWrapper clickListener = new ClickListenerWrapper(new ActionClickListener((Object) this, 8));
            panelButton.setOnClickListener(clickListener);
            AppUtils.setVisualElement(this.toolPanel.getPanelIfVisible(), new AnalyticsEvent(EventCodes.PARAMETER_PANEL));
        }
        if (hasActiveParameter()) {
            scaleView.setVisibility(0);
            labelView.setVisibility(0);
            belnerenSetNumericControlsVisibility(View.VISIBLE);
        }
        updateScaleRange();

        // The session's preview view fills the frame (-1 is match-parent) but stays invisible
        // until onImageLoaded shows it.
        View progress = openSession().createPreviewView();
        progressView = progress;
        HostActivity activity2 = getHostActivity();
        progress.setBackgroundColor(ColorLookup.getColor(activity2, 2131100227));
        progressView.setVisibility(4);
        FrameLayout container = frameContainer;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        container.addView(progressView, lp);

        if (parameterOverlay != null) {
            // The overlay stays disabled while layers are rebuilt: first the preview bitmap layer,
            // then the gesture layer at the highest order, then any subclass layers from
            // onOverlayReady, then the zoom controller.
            parameterOverlay.setEnabled(false);
            parameterOverlay.clearLayers();
            parameterOverlay.setImageView(progressView);
            parameterOverlay.cancelGesture();
            overlayLayer = new BitmapPreviewOverlay(parameterOverlay);
            parameterOverlay.addLayer(overlayLayer);

            SnapOverlay gestureListener = new SnapOverlay(parameterOverlay);
            gestureController = gestureListener;
            gestureController.bindController(toolController);
            gestureController.callbacks = this;
            parameterOverlay.addLayer(gestureController, Integer.MAX_VALUE);
            onOverlayReady(parameterOverlay);
            ZoomPanController onBoarding = new ZoomPanController(parameterOverlay);
            this.onBoarding = onBoarding;
            onBoarding.enabled = false;
            Resources resources = getHostResources();
            float padding = resources.getDimensionPixelSize(2131165360);
            ZoomPanController zoomPanController = this.onBoarding;
            zoomPanController.setPadding(padding, padding, padding, padding);

            parameterOverlay.addLayer(this.onBoarding);
            this.onBoarding.addStateListener(this);
            parameterOverlay.setEnabled(true);
        }

        // Paired with the image subscription; both its success and error results are handled on
        // the main thread.
        beginBusy();
        loadSubscription = imageHolder.observeOn(AndroidScheduler.mainThread())
                .subscribe(new ResultHandler(this, 8), new ResultHandler(this, 9));

        // The filter name fades out over 200 ms after a one-second delay.
        if (filterNameView != null) {
            filterNameView.animate().alpha(0f).setStartDelay(1000).setDuration(200)
                    .setListener(new ResetViewAnimatorListener(this)).start();
        }
    }

    @Override
    public void onDismiss() {
        refreshOverlay();
    }

    /**
     * Disposes the image subscription, stops pending delayed and spoken work, and unlinks the
     * gesture and zoom layers from the overlay. It then clears compareAllowed, releases the
     * session and removes the preview view before the superclass tears down.
     */
    @Override
    public void onDestroyView() {
        if (loadSubscription != null && !loadSubscription.isDisposed()) {
            Disposables.dispose((AtomicReference) loadSubscription);
        }
        AppUtils.removeCallbacks2(delayedTask);
        hintHelper.cancelPending();
        SnapOverlay gestureController = this.gestureController;
        if (gestureController != null) {
            gestureController.detach();
        }
        if (parameterOverlay != null) {
            if (onBoarding != null) {
                onBoarding.clearListeners();
                onBoarding = null;
            }
            overlayLayer = null;
            parameterOverlay.setAccessibilityHelper(null);

            onOverlayDetached();

            gestureController = this.gestureController;
            if (gestureController != null) {
                gestureController.bindController(null);
                gestureController.callbacks = null;
                this.gestureController = null;
            }
            parameterOverlay.clearLayers();
        }
        compareAllowed = false;
        releaseSession();

        frameContainer.removeView(progressView);
        progressView = null;
        super.onDestroyView();
    }

    protected void onOverlayDetached() {
    }

    protected int getLayoutResId() {
        return 2131492901;
    }

    /**
     * Integer.MAX_VALUE in the selector means nothing is selected, so the style stored earlier in
     * userSelectedStyle is returned instead.
     */
    @Override
    protected int getUserSelectedStyle() {
        ItemSelectorView selector = toolPanel.itemSelector;
        Integer newIndex = selector.selectedIndex != Integer.MAX_VALUE ? selector.selectedIndex : null;
        return newIndex == null ? userSelectedStyle : newIndex.intValue();
    }

    /**
     * Adds the current zoom state to the result when a zoom controller exists.
     */
    @Override
    protected final Intent createResultIntent() {
        Intent intent = super.createResultIntent();
        ZoomPanController onBoarding = this.onBoarding;
        if (onBoarding != null) {
            onBoarding.saveZoomToIntent(intent);
        }
        return intent;
    }

    protected boolean isTouchEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return isToolPanelSetUp();
    }

    /**
     * Parses typed text as a whole number and applies it clamped to the active parameter's range,
     * in the parameter's own numeric type. Null, blank or non-integer text such as "1.5" is
     * ignored, and so is a non-numeric value. Example: " 250 " with range 0..100 applies 100.
     */
    public final void belnerenApplyNumericInputText(String value) {
        if (value == null) return;
        String trimmed = value.trim();
        if (trimmed.length() == 0) return;

        int newValue;
        try {
            newValue = Integer.parseInt(trimmed);
        } catch (NumberFormatException e) {
            return;
        }
        if (!hasActiveParameter()) return;
        FilterParameter filterParam = getFilterParameter();
        int key = filterParam.getActiveParameterKey();
        Object current = filterParam.getParameterValue(key);
        if (!(current instanceof Number)) return;

        float min = filterParam.getMinValue(key);
        float max = filterParam.getMaxValue(key);
        float clamped = Math.min(Math.max((float) newValue, min), max);
        applyParameterValue(key, belnerenCoerceNumber(current, clamped));
    }

    /**
     * A disabled or missing button does nothing. Otherwise any earlier repeat is stopped and the
     * first repeat step is scheduled 300 ms after the press.
     */
    public final void belnerenBeginNumericRepeat(View view, int direction) {
        if (view == null || !view.isEnabled()) return;
        belnerenEndNumericRepeat();
        belnerenNumericRepeatView = view;
        belnerenNumericRepeatDirection = direction;
        belnerenNumericRepeatTriggered = false;
        if (belnerenNumericRepeatRunnable != null) {
            view.postDelayed(belnerenNumericRepeatRunnable, 300);
        }
    }

    /**
     * Keeps the boxed type of the current value. Float and Double keep the fraction, Long and
     * anything else are rounded, and the fallback yields an Integer. Example: Integer 42 with 42.6
     * gives 43.
     */
    public final Object belnerenCoerceNumber(Object current, float value) {
        if (current instanceof Float) return value;
        if (current instanceof Double) return (double) value;
        if (current instanceof Long) return (long) Math.round(value);
        return Math.round(value);
    }

    /**
     * Each tick steps the value once and reschedules itself every 80 ms while the button stays
     * pressed and enabled.
     */
    public final void belnerenContinueNumericRepeat() {
        View view = belnerenNumericRepeatView;
        if (view == null) return;
        if (!view.isPressed() || !view.isEnabled()) {
            belnerenEndNumericRepeat();
            return;
        }

        belnerenNumericRepeatTriggered = true;
        belnerenStepActiveParameter(belnerenNumericRepeatDirection);
        // The state is checked again after stepping. The step refreshes the numeric controls,
        // which can disable this button at its bound or end the repeat, and either case stops the
        // loop.
        view = belnerenNumericRepeatView;
        if (view == null) return;
        if (!view.isPressed() || !view.isEnabled()) {
            belnerenEndNumericRepeat();
            return;
        }

        if (belnerenNumericRepeatRunnable != null) {
            view.postDelayed(belnerenNumericRepeatRunnable, 80);
        }
    }

    /**
     * Safe to call with no repeat pending; it only removes callbacks from the button that was
     * held.
     */
    public final void belnerenEndNumericRepeat() {
        View view = belnerenNumericRepeatView;
        Runnable repeatRunnable = belnerenNumericRepeatRunnable;
        if (view != null && repeatRunnable != null) {
            view.removeCallbacks(repeatRunnable);
        }
        belnerenNumericRepeatView = null;
        belnerenNumericRepeatTriggered = false;
    }

    /**
     * Opens only for a numeric active parameter. It pre-fills the rounded current value, accepts
     * signed whole numbers, uses the scale label as the title, forces the soft keyboard, and
     * leaves applying the text to the OK listener.
     */
    public final void belnerenOpenNumericInputDialog() {
        if (!hasActiveParameter()) return;
        FilterParameter filterParam = getFilterParameter();
        int key = filterParam.getActiveParameterKey();
        Object current = filterParam.getParameterValue(key);
        if (!(current instanceof Number)) return;

        String initialValue = Integer.toString(Math.round(((Number) current).floatValue()));
        HostActivity activity = getHostActivity();

        EditText input = new EditText(activity);
        input.setText(initialValue);
        input.setSelectAllOnFocus(true);
        input.setSelection(initialValue.length());
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(labelView.getText())
                .setView(input)
                .setPositiveButton(android.R.string.ok, new NumericInputConfirmListener(this, input))
                .setNegativeButton(android.R.string.cancel, null)
                .show();

        input.requestFocus();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Hides the numeric controls and stops any repeat when there is no numeric active parameter.
     * Otherwise it shows the rounded value, so 12.6 reads "13".
     */
    public final void belnerenRefreshNumericControls() {
        TextView view = belnerenNumericValue;
        if (view == null) return;

        if (!hasActiveParameter()) {
            belnerenEndNumericRepeat();
            belnerenSetNumericControlsVisibility(View.INVISIBLE);
            return;
        }

        FilterParameter filterParam = getFilterParameter();
        int key = filterParam.getActiveParameterKey();
        Object current = filterParam.getParameterValue(key);
        if (!(current instanceof Number)) {
            belnerenEndNumericRepeat();
            belnerenSetNumericControlsVisibility(View.INVISIBLE);
            return;
        }

        float value = ((Number) current).floatValue();
        view.setText(Integer.toString(Math.round(value)));

        // Disable a button once the value has reached the matching bound.
        TextView decrement = belnerenNumericDecrement;
        // Example: with range 0..100 and value 100, increment is disabled and decrement stays
        // enabled.
        if (decrement != null) {
            decrement.setEnabled(value > filterParam.getMinValue(key));
        }
        TextView increment = belnerenNumericIncrement;
        if (increment != null) {
            increment.setEnabled(value < filterParam.getMaxValue(key));
        }

        // The controls are shown at full opacity only while the scale is visible. This also raises
        // the zero opacity set by animateScaleView.
        if (scaleView.getVisibility() == View.VISIBLE) {
            belnerenSetNumericControlsAlpha(1f);
            belnerenSetNumericControlsVisibility(View.VISIBLE);
        }
    }

    /**
     * True only when this tool lists keys and the active key is not 1000, the value that means no
     * active parameter.
     */
    protected boolean hasActiveParameter() {
        List keys = getParameterKeys();
        if (keys == null || keys.isEmpty()) {
            return false;
        }

        return getFilterParameter().getActiveParameterKey() != 1000;
    }

    public final void belnerenSetNumericControlsAlpha(float alpha) {
        View controls = belnerenNumericControls;
        if (controls != null) {
            controls.setAlpha(alpha);
        }
    }

    public final void belnerenSetNumericControlsVisibility(int visibility) {
        View controls = belnerenNumericControls;
        if (controls != null) {
            controls.setVisibility(visibility);
        }
    }

    /**
     * Adds delta to the current value and clamps it to the range. Example: value 99.5, delta 1,
     * max 100 gives 100, rounded to 100 for an Integer parameter.
     */
    public final void belnerenStepActiveParameter(int delta) {
        if (!hasActiveParameter()) return;
        FilterParameter filterParam = getFilterParameter();
        int key = filterParam.getActiveParameterKey();
        Object current = filterParam.getParameterValue(key);
        if (!(current instanceof Number)) return;

        float value = ((Number) current).floatValue();
        float min = filterParam.getMinValue(key);
        float max = filterParam.getMaxValue(key);
        float next = Math.min(Math.max(value + delta, min), max);
        applyParameterValue(key, belnerenCoerceNumber(current, next));
    }

    public final boolean belnerenWasNumericRepeatTriggered() {
        return belnerenNumericRepeatTriggered;
    }

    public boolean isPreviewEnabled() {
        return true;
    }

    protected boolean isOnBoardingEnabled() {
        return true;
    }

    /**
     * Deactivating also disables gestures immediately.
     */
    public final void setDelayedTaskActive(boolean isActive) {
        if (isActive) {
            AppUtils.postDelayed2(delayedTask, 1000);
        } else {
            AppUtils.removeCallbacks2(delayedTask);
            setGestureEnabled(false);
        }
    }

    public boolean isToolPanelSetUp() {
        return toolPanel.hidePanel();
    }

    /**
     * More than one key means the tool uses the parameter panel; exactly one key is adjusted
     * without it.
     */
    public boolean hasMultipleParameters() {
        return ((ArrayFixedList) getParameterKeys()).size > 1;
    }

    /**
     * Sets the scale to the active parameter's limits, which must satisfy min < max, with tick
     * step (max - min) / 4. Example: -100..100 gives step 50. The placeholder value, 0 clamped
     * into range, is replaced by the real value in updateValueDisplay.
     */
    public final void updateScaleRange() {
        if (!hasActiveParameter()) return;

        FilterParameter filterParam = getFilterParameter();
        int key = filterParam.getActiveParameterKey();
        Object value = filterParam.getParameterValue(key);

        float min = filterParam.getMinValue(key);
        float max = filterParam.getMaxValue(key);

        ScaleView scaleView = this.scaleView;
        Checks.checkArgument(min < max);
        scaleView.min = min;
        scaleView.max = max;
        scaleView.value = Math.min(Math.max(0.0f, min), max);
        scaleView.invalidate();
        float step = (max - min) / 4.0f;
        Checks.checkArgument(step >= 0.0f);
        if (step != scaleView.step) {
            scaleView.step = step;
            scaleView.invalidate();
        }

        updateValueDisplay(key, value);
    }

    /**
     * value must be a Number. The scale shows it clamped to the scale range while the label
     * describes the unclamped value; the numeric controls are refreshed too.
     */
    protected void updateValueDisplay(int key, Object value) {
        float floatValue = ((Number) value).floatValue();
        ScaleView scaleView = this.scaleView;
        scaleView.value = Math.min(Math.max(floatValue, scaleView.min), scaleView.max);
        scaleView.invalidate();
        CharSequence description = describeParameter(key, value);
        labelView.setText(description);
        belnerenRefreshNumericControls();
    }

    /**
     * Returns false, with no history entry and no display refresh, when the parameter reports no
     * change. With addToHistory set, a real change also calls addSessionListener(null). Only a
     * change to the active key updates the scale, label and numeric controls.
     */
    public boolean applyParameterValueChecked(int key, Object value, boolean addToHistory) {
        FilterParameter filterParam = getFilterParameter();
        boolean didChange = filterParam.setParameterValue(key, value);
        if (addToHistory) {
            if (!didChange) {
                return false;
            }
            addSessionListener(null);
        } else if (!didChange) {
            return false;
        }

        if (hasActiveParameter() && key == getFilterParameter().getActiveParameterKey()) {
            updateValueDisplay(key, getFilterParameter().getParameterValue(key));
        }
        return true;
    }
}
