/*
 * Drives the main editing screen: it takes an image or saved project from a picker, an incoming
 * intent or a returning filter screen, loads it through contentSettings, renders the current
 * filter stack into imageView and keeps the toolbar, bottom bar and panels in step with the flags
 * loadingSource, busy, saving and showingOriginal. Loading, rendering and exporting run as Rx
 * streams whose results come back on the main thread to consumer objects that hold this activity.
 * Subscriptions made in onStart are cleared in onStop. onCreate must run before the other members,
 * since it sets up the session, views, zoom controller and presenters they use, and
 * onSaveInstanceState writes the keys that onCreate reads back when the screen is recreated.
 */
package com.google.android.apps.snapseed.activities.edit;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import belneren.BoundaryConfig;

import com.google.android.apps.snapseed.activities.filter.FilterActivity;
import com.google.android.apps.snapseed.activities.helpandfeedback.HelpAndFeedbackActivity;
import com.google.android.apps.snapseed.activities.imagedetails.ImageDetailsActivity;
import com.google.android.apps.snapseed.core.SaveFilteredImageLocalService;
import com.google.android.apps.snapseed.core.flags.FlagsActivity;
import com.google.android.apps.snapseed.views.FitImageView;
import com.google.android.libraries.snapseed.core.NativeProtoPacker;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.insights.insightspanelactivity.InsightsPanelActivity;
import com.google.android.libraries.snapseed.view.ParameterOverlayView;
import com.google.android.libraries.snapseed.widget.menu.MenuView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ImportCallbacks;
import unnamed.MultiplexConsumer;
import unnamed.LookAdapter;
import unnamed.LookPanelPresenter;
import unnamed.DialogChoiceClickListener;
import unnamed.EditStateCallback;
import unnamed.EditActionTask;
import unnamed.BackgroundTaskCallable;
import unnamed.FilterPredicate2;
import unnamed.EditImageObserver;
import unnamed.EditPanelType;
import unnamed.MenuCallback;
import unnamed.ViewHolder;
import unnamed.EditMenuItemClickListener;
import unnamed.ToggleStateListener;
import unnamed.ActionCallbackAdapter;
import unnamed.DeviceDataEvent;
import unnamed.FileDataEvent;
import unnamed.NightModeActivity;
import unnamed.StateFragment;
import unnamed.ExportServiceConnection;
import unnamed.ExportMode;
import unnamed.SavedStateHolder;
import unnamed.SettingsBackupListener;
import unnamed.LongPressDetector;
import unnamed.ZoomPanController;
import unnamed.AnalyticsHook;
import unnamed.PhotoInfoBuilder;
import unnamed.FilterViewBinding;
import unnamed.IntroTracker;
import unnamed.ComponentFactory;
import unnamed.ActivityModule;
import unnamed.LoggingModule;
import unnamed.StackState;
import unnamed.StateSnapshot;
import unnamed.ContentSettings;
import unnamed.EditSessionIds;
import unnamed.FilterResult;
import unnamed.FilterProcessor;
import unnamed.ExportRequest;
import unnamed.ExportRequestBuilder;
import unnamed.CardFragmentFactory;
import unnamed.CardFileCallback;
import unnamed.PanelVisibilityListener;
import unnamed.SlidePanelController;
import unnamed.AccessibilityAnnouncer;
import unnamed.DimensionsHelper;
import unnamed.CopyPasteCache;
import unnamed.ScreenType;
import unnamed.FragmentManager;
import unnamed.CardPopupDialog;
import unnamed.AppUtils;
import unnamed.Checks;
import unnamed.ButtonHolder;
import unnamed.FrozenList;
import unnamed.FragmentTransaction;
import unnamed.EventCodes;
import unnamed.Builder;
import unnamed.ProtoMessage;
import unnamed.DecodedImage;
import unnamed.RxMaybe;
import unnamed.RxFlowables;
import unnamed.RxObservable;
import unnamed.AndroidScheduler;
import unnamed.DisposableBag;
import unnamed.CardSubscription;
import unnamed.RxConsumer;
import unnamed.RxPreconditions;
import unnamed.CardRegistry;
import unnamed.BufferedObservable;
import unnamed.ProjectStorage;
import unnamed.IoScheduler;
import unnamed.DeviceData;
import unnamed.PhotoInfoProto;
import unnamed.DispatchingClickListener2;
import unnamed.ConfigProvider;
import unnamed.PopupMenuBase;
import unnamed.MenuItemSelectCallback;
import unnamed.ColorResources;
import unnamed.ColorStateResources;
import unnamed.ShareLauncher;
import unnamed.IntentExtras;
import unnamed.SettingsPreferences;
import unnamed.ValueHolder;

public class MainActivity extends NightModeActivity implements MenuItemSelectCallback {

    /**
     * Request code for both image pickers, so a picked image or document takes the same path in
     * onActivityResult into openImage.
     */
    private static final int REQUEST_PICK_IMAGE = 101;

    /**
     * Request code whose result onActivityResult leaves to the registered menu listener; it
     * returns without further work for it.
     */
    private static final int REQUEST_APPLY_LOOK = 102;

    /**
     * Request code used by openFilter; its result refreshes the toolbar and may bring back an
     * image URI or a packed filter stack.
     */
    private static final int REQUEST_TRY_IT = 103;

    /**
     * Request code for which onActivityResult returns right after super, before any zoom restore
     * or image refresh.
     */
    private static final int REQUEST_TRY_IT_WITH_SAVE = 104;

    /**
     * Request code of the insights panel; its OK result may carry an edit state that replaces the
     * current one.
     */
    private static final int REQUEST_SHOW_INSIGHT_PANEL = 106;

    private ActivityModule activityModule;

    public IntroTracker introTracker;

    /**
     * Export state held by the fragment tagged SaveServiceController, which onCreate reuses when
     * found, so a recreated activity picks up the same holder; it caches exported file URIs by
     * edit-list key and is cleared whenever a new image or project opens.
     */
    private SavedStateHolder saveHolder;

    /**
     * Edit session with the source image, the parameter list with currentIndex and lastBaseIndex,
     * the history and the render entry point; created or restored in onCreate and released in
     * onDestroy only when the activity finishes.
     */
    public ContentSettings contentSettings;

    /**
     * Gesture detector handed to the overlay and the zoom controller; its listener is set in
     * onStart and removed in onStop.
     */
    private final LongPressDetector longPressDetector = new LongPressDetector();

    /** True if this activity was started by an external edit intent. */
    public boolean handlingEditIntent;

    /** True if this activity was started by an external view intent. */
    private boolean handlingViewIntent;

    /** True while the source image is being loaded. */
    public boolean loadingSource;

    /** While set, the save actions and the edit menu are disabled. */
    public boolean saving;

    /**
     * While set, the image is rendered with the base parameters reset and only
     * filter types 5 and 6 kept from the rest of the stack.
     */
    public boolean showingOriginal;

    /** True while an operation is running; disables most of the actions. */
    public boolean busy;

    /**
     * Sliding card panel controller; back presses go to it first, and setPanelMode closes or
     * dismisses it.
     */
    private SlidePanelController slidePanel;

    /**
     * Holds the context used for logging and for sending device and file events; created in the
     * constructor, so it exists before onCreate.
     */
    public final ValueHolder valueHolder;

    public FitImageView imageView;

    // UI Elements
    public View overlayContainer;

    private ProgressBar progressBar;

    private Toolbar toolbar;

    private View bottomPanel;

    private View bottomBarMiddle;

    private View bottomBarRight;

    private View toolsTab;

    private View looksTab;

    public ButtonHolder buttonHolder;

    /**
     * Current bottom panel mode, where null means no panel; saved under the key mode and forced
     * back in onCreate.
     */
    public EditPanelType panelType;

    private EditMenuItemClickListener menuItemListener;

    public MenuCallback menuCallback;

    public CardSubscription cardSubscription;

    public ViewHolder viewHolder;

    /**
     * Collects Rx subscriptions so onStop can cancel them with one clear call; loads and exports
     * started outside onStart are added here as well.
     */
    public final DisposableBag disposables = new DisposableBag();

    /**
     * Receives image URIs and stack bytes returned by the filter screen; registered with the
     * binder in the constructor.
     */
    private final ImportCallbacks importCallbacks;

    public ZoomPanController zoomPan;

    private SettingsBackupListener settingsListener;

    public LookPanelPresenter lookPresenter;

    /**
     * Registration with the binder happens here, before any lifecycle callback, so the import
     * callback can be looked up from the start.
     */
    public MainActivity() {
        this.importCallbacks = new ImportCallbacks(this);
        binder.register(CardFileCallback.class, importCallbacks);
        this.valueHolder = new ValueHolder(this);
    }

    /**
     * Disposes the render subscription if it is still running and drops it, so an older render
     * cannot deliver after a newer one starts or after onStop; a null or already disposed
     * subscription is left alone.
     */
    private final void cancelPendingLoad() {
        if (cardSubscription != null && !cardSubscription.isDisposed()) {
            cardSubscription.dispose();
            cardSubscription = null;
        }
    }

    /**
     * Reads what the filter screen returned. The result code must be -1, the value of RESULT_OK,
     * and data non-null; an image URI wins over stack bytes when both are present, and the logging
     * id stays -1 when absent. Example: extras with tryit_logging_id 7 and tryit_stack_data pass
     * those bytes with 7 to importCallbacks.onBytesReady.
     */
    private final void handleTryItResult(int resCode, Intent data) {
        int i = -1;

        if (resCode != -1 || data == null) {
            return;
        }

        if (data.hasExtra("tryit_logging_id")) {
            i = data.getIntExtra("tryit_logging_id", -1);
        }

        // TryIt returned an image.
        if (data.hasExtra("tryit_image_data")) {
            Uri output = Uri.parse(data.getStringExtra("tryit_image_data"));
            importCallbacks.onUriPicked(output, i);

            // TryIt returned a filter stack.
        } else if (data.hasExtra("tryit_stack_data")) {
            byte[] stackBytes = data.getByteArrayExtra("tryit_stack_data");
            importCallbacks.onBytesReady(stackBytes, i);
        }
    }

    /**
     * Puts the screen into the loading state before a new source arrives: announces loading, hides
     * the empty-state views, clears the bitmap and refits zoom, hides the bottom panel, resets
     * looks, updates the toolbar without animation and shows the spinner, which also sets busy.
     */
    private final void showLoadingState() {
        AccessibilityAnnouncer.announceString(progressBar, 2131886390);

        // Set before notifyPanelState and updateToolbar below, because both read it.
        loadingSource = true;

        setEditUiVisible(false);

        imageView.setBitmap(null);
        zoomPan.refit();

        bottomPanel.setVisibility(View.GONE);

        notifyPanelState();
        lookPresenter.reset();

        updateToolbar(false);
        showProgress();
    }

    private final void updateBottomTabs() {
        // Show the selection state of the tabs along the bottom.
        looksTab.setSelected(panelType == EditPanelType.LOOKS);
        toolsTab.setSelected(panelType == EditPanelType.TOOLS);
    }

    /**
     * Pushes loadingSource to the button holder when one exists; called after loadingSource
     * changes.
     */
    private final void notifyPanelState() {
        if (buttonHolder != null) {
            buttonHolder.setLoading(loadingSource);
        }
    }

    /**
     * Sets the enabled flag on the view and, depth first, on every descendant, because setEnabled
     * on a ViewGroup does not reach its children.
     */
    private final void setEnabledRecursive(View v, boolean enabled) {
        v.setEnabled(enabled);
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                setEnabledRecursive(vg.getChildAt(i), enabled);
            }
        }
    }

    /**
     * Shows a view with the given animation resource; a view that is already visible is left
     * alone, so repeated calls do not restart the animation.
     */
    private final void fadeInView(View view, int anim) {
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }

        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(this, anim));
    }

    /**
     * Enables or disables the whole middle bottom bar, and while disabled hides it and its
     * children from accessibility services so inert controls are not announced.
     */
    public final void setControlsEnabled(boolean enabled) {
        setEnabledRecursive(bottomBarMiddle, enabled);
        bottomBarMiddle.setImportantForAccessibility(enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                : View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    /**
     * Opens a URI either as a saved project or as an image. A project is restored straight into
     * contentSettings and rendered from its current state; otherwise device and accessibility
     * events are sent, cached exports are dropped, the loading state is shown and the source loads
     * in a buffered stream observed on the main thread.
     */
    public final void openImage(Uri uri) {
        // check if image is project
        if (ProjectStorage.loadProject(this, uri, contentSettings)) {
            // Both intent flags are cleared, so back then moves the task to the back instead of
            // asking about unsaved changes.
            ProjectStorage.restoreProject(this, contentSettings);
            this.handlingEditIntent = false;
            this.handlingViewIntent = false;
            // Cached export URIs belong to the previous edit list, so they are dropped before the
            // new content loads.
            saveHolder.clearProviders();
            showLoadingState();
            // A null state makes applyEditState render contentSettings.getCurrentState(), unless
            // showingOriginal is set.
            applyEditState(null);
            return;
        }

        // Device Data
        Context context = (Context) valueHolder.context;
        // Metadata may be null, in which case the first event carries no heap, memory or OpenGL
        // fields.
        Bundle result = CardRegistry.getDeviceInfo(context).getMetadata(context);
        int version = PhotoInfoBuilder.DEFAULT_VALUE;
        Builder deviceDataBuilder = DeviceData.DEFAULT_INSTANCE.createBuilder();

        if (result != null) {
            // Byte counts become megabytes by dividing by 1048576; for example a heap of 268435456
            // bytes gives 256.
            int memorySize = (int) result.getLong("device_data_heap_size");
            // The builder must be mutable before a field is written; copyOnWrite gives it its own
            // copy when it is not, and the same check precedes each write below.
            if (!deviceDataBuilder.instance.isMutable()) {
                deviceDataBuilder.copyOnWrite();
            }
            DeviceData deviceData = (DeviceData) deviceDataBuilder.instance;
            // Each field write also sets its presence bit: 0x1 for heap size, 0x2 for physical
            // memory and 0x4 for OpenGL support.
            deviceData.bitField0 |= 0x1;
            deviceData.heapSizeMb = memorySize / 1048576;

            int physicalMemorySize = (int) result.getLong("device_data_physical_memory_size");
            if (!deviceDataBuilder.instance.isMutable()) {
                deviceDataBuilder.copyOnWrite();
            }
            DeviceData deviceData2 = (DeviceData) deviceDataBuilder.instance;
            deviceData2.bitField0 |= 0x2;
            deviceData2.physicalMemoryMb = physicalMemorySize / 1048576;

            boolean has16BitOpenGLSupport = result.getBoolean("device_data_has_opengl_16_bit");
            if (!deviceDataBuilder.instance.isMutable()) {
                deviceDataBuilder.copyOnWrite();
            }
            DeviceData deviceData3 = (DeviceData) deviceDataBuilder.instance;
            deviceData3.bitField0 |= 0x4;
            deviceData3.hasOpenGl16Bit = has16BitOpenGLSupport;
        }

        // This event is sent before the accessibility values are read; those go out in a second
        // DeviceData message with presence bits 0x8 and 0x10.
        new DeviceDataEvent((DeviceData) deviceDataBuilder.build()).send((Context) valueHolder.context);

        AccessibilityManager accessibilityManager =
                (AccessibilityManager) ((Context) valueHolder.context).getSystemService(Context.ACCESSIBILITY_SERVICE);

        boolean accessibilityEnabled;
        boolean touchExplorationEnabled;

        // Without an AccessibilityManager both flags are reported as false.
        if (accessibilityManager != null) {
            accessibilityEnabled = accessibilityManager.isEnabled();
            touchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();
        } else {
            accessibilityEnabled = false;
            touchExplorationEnabled = false;
        }

        Builder deviceDataBuilder2 = DeviceData.DEFAULT_INSTANCE.createBuilder();
        if (!deviceDataBuilder2.instance.isMutable()) {
            deviceDataBuilder2.copyOnWrite();
        }

        ProtoMessage protoMessage = deviceDataBuilder2.instance;
        DeviceData deviceData4 = (DeviceData) protoMessage;
        deviceData4.bitField0 |= 0x8;
        deviceData4.accessibilityEnabled = accessibilityEnabled;

        if (!protoMessage.isMutable()) {
            deviceDataBuilder2.copyOnWrite();
        }

        DeviceData deviceData5 = (DeviceData) deviceDataBuilder2.instance;
        deviceData5.bitField0 |= 0x10;
        deviceData5.touchExplorationEnabled = touchExplorationEnabled;

        DeviceData deviceData6 = (DeviceData) deviceDataBuilder2.build();

        Context eventContext = (Context) valueHolder.context;
        new DeviceDataEvent(deviceData6).send(eventContext);

        // check if image is project
        if (ProjectStorage.loadProject(eventContext, uri, contentSettings)) {
            ProjectStorage.restoreProject(this, contentSettings);
            this.handlingEditIntent = false;
            this.handlingViewIntent = false;
            saveHolder.clearProviders();
            showLoadingState();
            applyEditState(null);
            return;
        }

        saveHolder.clearProviders();

        showLoadingState();

        // The background callable is concatenated after the source load, so it runs only once the
        // load completes; the whole stream is wrapped in a buffer of RxFlowables.BUFFER_SIZE,
        // which must be positive.
        RxObservable source = contentSettings.loadSource(getApplicationContext(), uri)
                .concatWith(RxObservable.fromCallable(new BackgroundTaskCallable(this, 0)));
        int bufferSize = RxFlowables.BUFFER_SIZE;
        RxPreconditions.verifyPositive(bufferSize, "bufferSize");
        RxObservable bufferedSource = new BufferedObservable(source, bufferSize);
        RxConsumer errorHandler = Checks.errorHandler;
        // Values and errors go to two consumers bound to this activity on the main thread; the
        // subscription sits in disposables so onStop cancels it.
        disposables.add(bufferedSource
                .observeOn(AndroidScheduler.mainThread())
                .subscribe(new MultiplexConsumer(this, 13), new MultiplexConsumer(this, 10)));
    }

    /**
     * Shares the current edit: if a file was already exported for the same edit list, that URI is
     * shared at once; otherwise a SHARE export starts from the source URI, with the output URI
     * taken from the launching intent. An empty edit list never uses the cache.
     */
    public final void shareImage() {
        List editList = CardRegistry.buildEditList(contentSettings.getParameters(), contentSettings.currentIndex);

        // Reuse an already exported file for the same edit list.
        Uri cachedFileUri;
        if (!editList.isEmpty()) {
            String key = CardRegistry.computeKey(editList);
            SavedStateHolder holder = saveHolder;
            synchronized (holder.registry) {
                cachedFileUri = (Uri) ((HashMap) holder.registry).get(key);
            }
        } else {
            cachedFileUri = null;
        }

        if (cachedFileUri != null) {
            ShareLauncher.share(this, cachedFileUri);

        } else {
            startExport(ExportMode.SHARE, contentSettings.getSourceUri(), IntentExtras.getOutputUri(this, getIntent()));
        }
    }

    /**
     * Starts the filter screen for one tool, forwarding the launching intent's extras and the
     * current zoom so it opens on the same view; the result returns under REQUEST_TRY_IT. Filter
     * id 900 ignores filterType, passes 0 instead and is flagged to replace a filter.
     */
    public final void openFilter(int filterId, int filterType) {
        Intent intent;

        if (filterId == 900) {
            intent = FilterActivity.createIntent(this, 900, 0, false, contentSettings);
            intent.putExtra("replace_filter", true);

        } else {
            intent = FilterActivity.createIntent(this, filterId, filterType, false, contentSettings);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }

        zoomPan.saveZoomToIntent(intent);
        startActivityForResult(intent, REQUEST_TRY_IT);
    }

    /**
     * Shows the spinner and sets busy, which locks zooming and refreshes the toolbar; hideProgress
     * undoes both.
     */
    public final void showProgress() {
        if (progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }
        setBusy(true);
    }

    /**
     * With no unsaved changes the picker opens at once; otherwise the dialog's confirm listener
     * handles the switch and the negative button only closes it.
     */
    public final void confirmPickOtherPhoto() {
        if (!contentSettings.hasUnsavedChanges()) {
            openImagePicker();

        } else {
            // Ask before leaving the unsaved edits.
            new AlertDialog.Builder(this)
                    .setTitle(2131886654)
                    .setMessage(2131886655)
                    .setPositiveButton(2131886653, new DialogChoiceClickListener(this, 2))
                    .setNegativeButton(2131886441, null)
                    .show();
        }
    }

    /**
     * Renders a filter state into imageView. Any earlier render is cancelled first; with no image
     * the bitmap is cleared and nothing renders. A null state means the session's current state,
     * and showingOriginal replaces any passed state. Rendering runs on the computation scheduler
     * and the result reaches an EditImageObserver on the main thread, with the spinner shown
     * meanwhile.
     */
    public final void applyEditState(FilterResult state) {
        cancelPendingLoad();

        if (!contentSettings.hasImage()) {
            imageView.setBitmap(null);
            return;
        }

        if (this.showingOriginal) {
            ContentSettings contentSettings = this.contentSettings;
            List filters = new ArrayList<>();

            // The list is read under its lock, and a clone is reset rather than the stored
            // parameter. Example: currentIndex 3, lastBaseIndex 1, entries 2 and 3 of types 5 and
            // 3 give reset copies of entries 0 and 1 plus a copy of entry 2, so the result's index
            // is 2.
            synchronized (contentSettings.parameters) {
                for (int i = 0; i <= contentSettings.currentIndex; i++) {
                    FilterParameter parameter = (FilterParameter) contentSettings.parameters.get(i);
                    if (i <= contentSettings.lastBaseIndex) {
                        // Base parameters are kept with their values reset.
                        FilterParameter resetParameter = parameter.clone();
                        resetParameter.resetFilterParameter();
                        filters.add(resetParameter);
                    } else {
                        // Only filter types 5 and 6 are kept from the rest of the stack.
                        int filterType = parameter.getFilterType();
                        if (filterType == 6 || filterType == 5) {
                            filters.add(parameter.clone());
                        }
                    }
                }
            }

            // No kept parameter gives the empty result; otherwise the last kept entry becomes the
            // current index.
            if (filters.isEmpty()) {
                state = FilterResult.EMPTY;
            } else {
                state = new FilterResult(filters, filters.size() - 1);
            }
        } else if (state == null) {
            state = this.contentSettings.getCurrentState();
        }

        showProgress();

        ContentSettings contentSettings2 = this.contentSettings;
        contentSettings2.render(this, state)
                .subscribeOn(IoScheduler.computation())
                .observeOn(AndroidScheduler.mainThread())
                .subscribeWith(new EditImageObserver(this));
    }

    /**
     * Recomputes toolbar visibility and which buttons and items are enabled from busy, saving,
     * loadingSource, whether an image exists and whether the look panel is open; called after any
     * of these changes. The toolbar hides while the look panel shows, and with animate true the
     * change fades instead of switching at once.
     */
    public final void updateToolbar(boolean animate) {
        if (toolbar == null) {
            return;
        }

        boolean toolbarVisible = !lookPresenter.isPanelVisible();

        boolean currentlyVisible = (toolbar.getVisibility() == View.VISIBLE);
        if (currentlyVisible != toolbarVisible) {
            if (!animate) {
                toolbar.setVisibility(toolbarVisible ? View.VISIBLE : View.INVISIBLE);

            } else if (toolbarVisible) {
                fadeInView(toolbar, 2130772016);

            } else if (toolbar.getVisibility() == View.VISIBLE) {
                toolbar.setVisibility(View.INVISIBLE);
                toolbar.startAnimation(AnimationUtils.loadAnimation(this, 2130772017));
            }
        }

        Menu menu = toolbar.getMenu();
        // Enabled states are only updated while the toolbar is visible.
        if (!toolbarVisible || (menu == null)) {
            return;
        }

        toolbar.findViewById(2131296328).setEnabled(!busy);

        // The change-photo and export buttons need an idle screen and a closed look panel;
        // onCreate hides both entirely when an external intent opened the screen.
        final boolean enable_undo = !busy && !lookPresenter.isPanelVisible();
        View firstButton = toolbar.findViewById(2131296341);
        firstButton.setEnabled(enable_undo);
        toolbar.findViewById(2131296905).setEnabled(enable_undo);

        final boolean isImageShown = contentSettings.hasImage() && !loadingSource;
        // The edit menu and save item also need a shown image and no save running. Example: image
        // loaded, busy false, saving true gives false for both.
        final boolean enableActions = !busy && isImageShown && !saving && !lookPresenter.isPanelVisible();

        menu.findItem(2131296350).setEnabled(enableActions);
        menu.findItem(2131296349).setEnabled(enableActions);

        MenuItem detailsMenuItem = menu.findItem(2131296334);
        AppUtils.tintMenuIcon(this, detailsMenuItem);

        // Details only needs a shown image and an idle screen, while help and flags only need an
        // idle screen.
        detailsMenuItem.setEnabled(isImageShown && !busy);
        menu.findItem(2131296332).setEnabled(!busy);
        menu.findItem(2131296348).setEnabled(!busy);

        // The bottom bar is shown only when an image is loaded.
        bottomBarMiddle.setVisibility(isImageShown ? View.VISIBLE : View.GONE);
        bottomBarRight.setEnabled(enableActions);
    }

    /**
     * From API 33 the system photo picker is used, before it a GET_CONTENT chooser; both return
     * under REQUEST_PICK_IMAGE.
     */
    public final void openImagePicker() {
        if (Build.VERSION.SDK_INT >= 33) {
            Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);

        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    /**
     * Opens the document picker for project files. The type is set to any type so EXTRA_MIME_TYPES
     * can narrow the list to the two types; the initial-URI extra suggests a starting folder, and
     * the persistable flag lets onActivityResult keep read access to the pick.
     */
    public final void launchDocumentPicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        intent.setType("*/*");

        // List the MIME types we are looking for
        String[] mimeTypes = {"application/octet-stream", "application/x-belneren-project"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        // This tells the picker where to open
        Uri initialUri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2FBelneRen%20Projects");
        intent.putExtra("android.provider.extra.INITIAL_URI", initialUri);

        // Read permission that can be persisted
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Routes a toolbar or menu click: menuCallback gets the first chance, then menuItemListener,
     * and only items neither consumes are handled here. The edit-menu item opens a popup; the
     * others start the details, help, flags or insights screens.
     */
    @Override
    public final void onItemSelected(MenuItem item) {
        if (menuCallback.onItemSelected(item)) {
            return;
        }

        if (menuItemListener.onMenuItemClick(item)) {
            return;
        }

        int itemId = item.getItemId();
        if (itemId == 2131296350) {
            // Shows the edit menu anchored to the toolbar button.
            EditMenuItemClickListener listener = menuItemListener;
            ContentSettings settings = listener.activity.contentSettings;
            boolean canShow = settings.hasImage() && !listener.activity.busy && !listener.activity.saving;
            // Precondition for the popup: an image is present and nothing is busy or saving,
            // matching how updateToolbar enables this item.
            Checks.checkState(canShow);

            MainActivity activity = listener.activity;
            PopupMenuBase popupMenu = new PopupMenuBase(activity, listener.toolbar.findViewById(2131296350), 17);
            Menu popup = popupMenu.menu;
            listener.activity.getMenuInflater().inflate(2131623940, popup);
            try {
                // Forces the popup to show the item icons.
                Field declaredField = PopupMenuBase.class.getDeclaredField("b");
                declaredField.setAccessible(true);
                Object popupHelper = declaredField.get(popupMenu);
                popupHelper.getClass().getMethod("setForceShowIcon", boolean.class).invoke(popupHelper, true);
            } catch (Exception e) {}

            // The first item is enabled when the session has edits or the copy cache holds a valid
            // entry; the other three follow the edit stack and the undo and redo history.
            popup.findItem(2131296354).setEnabled(settings.getEditCount() > 0 || CopyPasteCache.isCacheValid(activity));
            popup.findItem(2131296345).setEnabled(settings.hasEditStack());
            popup.findItem(2131296353).setEnabled(settings.history.canUndo());
            popup.findItem(2131296344).setEnabled(settings.history.canRedo());

            // On screens that are not small the items appear in a card dialog built from the same
            // menu, with clicks it does not handle going to the listener; small screens get the
            // tinted popup below.
            if (!DimensionsHelper.isSmallScreen(activity)) {
                MenuView menuView = MenuView.create(activity, popup);
                menuView.fallbackClickListener = listener;
                CardPopupDialog.create(menuView).show();
                return;
            }

            popupMenu.itemSelectListener = clicked -> listener.onMenuItemClick(clicked);
            ColorStateList iconTint = ColorStateResources.getColorStateList(activity, 2131099789);
            for (int i = 0; i < popup.size(); i++) {
                MenuItem popupItem = popup.getItem(i);
                popupItem.setIcon(AppUtils.tintDrawableList(popupItem.getIcon(), iconTint));
            }
            popupMenu.show();
            return;
        }

        if (itemId == 2131296334) {
            Intent savedImageActivity = new Intent(this, ImageDetailsActivity.class);
            // Session ids go into the intent so the details screen can reach the same edit
            // session, and read permission is granted for any URI it carries.
            EditSessionIds.writeToIntent(getContentResolver(), this.contentSettings, savedImageActivity);
            savedImageActivity.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(savedImageActivity);
            return;
        }

        if (itemId == 2131296332) {
            // Help data is collected now and parked in a static field for the help screen to read.
            HelpAndFeedbackActivity.pendingData = HelpAndFeedbackActivity.collectData(this);
            Intent helpIntent = new Intent(this, HelpAndFeedbackActivity.class);
            EditSessionIds.writeToIntent(getContentResolver(), this.contentSettings, helpIntent);
            startActivity(helpIntent);
            return;
        }

        if (itemId == 2131296348) {
            valueHolder.logEvent(EventCodes.OPEN_FLAGS);

            Intent flagsIntent = new Intent(this, FlagsActivity.class);
            startActivity(flagsIntent);

        } else if (itemId == 2131296352) {
            valueHolder.logEvent(EventCodes.OPEN_INSIGHTS);

            Intent insightsIntent = new Intent(this, InsightsPanelActivity.class);
            // Started for a result so an edit state chosen there comes back through
            // onActivityResult.
            startActivityForResult(insightsIntent, REQUEST_SHOW_INSIGHT_PANEL);
        }
    }

    /**
     * Dispatches returning screens. Apart from REQUEST_TRY_IT_WITH_SAVE, the zoom carried by the
     * result is restored and the image refreshed first. Picker results open the chosen URI and
     * filter results refresh the toolbar and import what came back; only insights results reach
     * the edit-state handling at the end, and unknown codes are ignored.
     */
    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean dataNonNull = (data != null);
        Log.d("BSHistory", "main_onActivityResult req=" + requestCode + " res=" + resultCode);

        if (requestCode == REQUEST_TRY_IT_WITH_SAVE) {
            // menuCallback is a registered observer: super has already passed it this result.
            return;
        }

        Bundle appInputState = ZoomPanController.extractZoomBundle(data);

        zoomPan.restoreZoom(appInputState);

        imageView.refresh();

        if (requestCode != REQUEST_SHOW_INSIGHT_PANEL) {
            switch (requestCode) {
                // Choose another image
                case REQUEST_PICK_IMAGE:
                    // Needs RESULT_OK and data; a cancelled picker changes nothing.
                    if (resultCode == RESULT_OK && data != null) {
                        Uri uri = data.getData();

                        if (uri != null) {
                            // Keeps read access to the picked URI across restarts. This is only
                            // done when the provider granted a persistable permission.
                            if ((data.getFlags() & Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION) != 0) {
                                getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }

                            openImage(uri);
                        }
                    }
                    return;

                case REQUEST_APPLY_LOOK:
                    // menuItemListener is a registered observer: super has already applied it.
                    return;

                case REQUEST_TRY_IT:
                    updateToolbar(true);
                    handleTryItResult(resultCode, data);
                    return;

                case REQUEST_TRY_IT_WITH_SAVE:
                    // Opens the picked project file in a new edit session.
                    if (resultCode == RESULT_OK && data != null) {
                        Uri uri = data.getData();

                        if (uri != null) {
                            getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            Uri projectUri = ProjectStorage.copyProject(this, uri);

                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_EDIT);
                            intent.setClassName("com.niksoftware.belneren", "com.google.android.apps.snapseed.activities.edit.MainActivity");
                            intent.setDataAndType(projectUri, "application/x-belneren-project");

                            startActivity(intent);
                            finish();
                            return;
                        }
                    }
                    return;

                default:
                    return;
            }
        }

        // The result may carry the edit state to apply.
        if (resultCode == RESULT_OK && dataNonNull) {
            Bundle extras = data.getExtras();

            if (extras != null && extras.containsKey("EditSessionCurrentState")) {
                FilterResult result = FilterResult.fromBundle(getContentResolver(), extras.getBundle("EditSessionCurrentState"));

                if (result != null) {
                    ContentSettings settings = this.contentSettings;

                    Log.d("BSHistory", "main_apply_current_state");

                    StateSnapshot snapshot = new StateSnapshot(result);
                    settings.applySnapshot(snapshot, true);

                    // Null makes applyEditState render the state just applied.
                    applyEditState(null);
                    return;
                }
            }
        }
        // Falls back to image or stack extras, which again requires RESULT_OK and non-null data.
        handleTryItResult(resultCode, data);
    }

    /**
     * Back press order: the sliding panel consumes it first; a session not opened by an external
     * edit or view intent moves the task to the back instead of finishing; an external session
     * finishes at once when nothing is unsaved, and asks first otherwise.
     */
    @Override
    public final void onBackPressed() {
        valueHolder.logAction(26, new ScreenType[0]);

        if (slidePanel.handleBackPress()) {
            return;
        }

        if (!handlingEditIntent && !handlingViewIntent) {
            moveTaskToBack(true);
            return;
        }

        if (!contentSettings.hasUnsavedChanges()) {
            // There are no changes that need saving.
            valueHolder.logAction(4, EventCodes.BACK_WITHOUT_CHANGES);
            super.onBackPressed();

        } else {
            // Ask the user whether to leave with unsaved changes.
            new AlertDialog.Builder(this)
                    .setTitle(2131886878)
                    .setMessage(2131886877)
                    .setCancelable(false)
                    .setPositiveButton(2131886876, new DialogChoiceClickListener(this, 3))
                    .setNegativeButton(2131886875, null)
                    .show();
        }
    }

    /**
     * Builds the screen in a fixed order: sizes the image limit, creates or restores the session
     * and attaches each FilterProcessor once, inflates the layout before any findViewById, wires
     * views, toolbar, zoom and panels, then either loads the image named by the launching intent
     * or restores the state saved by onSaveInstanceState.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.settingsListener = new SettingsBackupListener(this);

        // set the maximum dimension of the image
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();

        display.getSize(size);
        // The longer display side times 1.5, capped at 2048, bounds the working image size and is
        // set before the session is created or restored. Example: 1080 by 2400 gives 3600, capped
        // to 2048; 720 by 1280 gives 1920; a zero size falls back to 2048.
        int screenDimension = Math.max(size.x, size.y);

        if (screenDimension > 0) {
            ContentSettings.maxImageDimension = Math.min(Math.round(screenDimension * 1.5f), 2048);

        } else {
            ContentSettings.maxImageDimension = 2048;
        }

        if (savedInstanceState == null) {
            this.contentSettings = EditSessionIds.createSession();
        } else {
            this.contentSettings = EditSessionIds.restoreSession(this, savedInstanceState);
        }

        // Processors are added only when absent, so running this again against the same session
        // adds no duplicates.
        for (FilterProcessor processor : (List<FilterProcessor>) binder.getAll(FilterProcessor.class)) {
            ContentSettings contentSettings = this.contentSettings;
            synchronized (contentSettings.processors) {
                if (!contentSettings.processors.contains(processor)) {
                    contentSettings.processors.add(processor);
                }
            }
        }

        // The layout must be set before any findViewById call below.
        setContentView(2131492948);

        FilterViewBinding screenBinding = ((ComponentFactory) activityModule.factory).create(EventCodes.MAIN_SCREEN.id);
        screenBinding.add(LoggingModule.DEFAULT);
        screenBinding.add(ConfigProvider.getDefault());
        screenBinding.bindActivity(this);

        FragmentManager fragmentRegistry = getFragmentRegistry();
        // The tagged fragment and its holder are reused when both exist; otherwise a fresh pair is
        // committed under the same tag, so saveHolder is non-null after this either way.
        StateFragment stateFragment = (StateFragment) fragmentRegistry.findByTag("SaveServiceController");

        if (stateFragment == null || stateFragment.retained == null) {
            stateFragment = new StateFragment();
            stateFragment.retained = new SavedStateHolder();
            FragmentTransaction transaction = fragmentRegistry.edit();
            transaction.add(stateFragment, "SaveServiceController");
            transaction.commit();
        }
        saveHolder = (SavedStateHolder) stateFragment.retained;

        // These are created before the toolbar wiring below, which stores the toolbar in
        // menuCallback and menuItemListener.
        lookPresenter = new LookPanelPresenter(this);
        menuCallback = new MenuCallback(this);
        menuItemListener = new EditMenuItemClickListener(this);

        this.overlayContainer = findViewById(2131296731);
        this.toolbar = (Toolbar) findViewById(2131296852);
        this.imageView = (FitImageView) this.findViewById(2131296573);

        this.progressBar = (ProgressBar) findViewById(2131296705);

        bottomBarMiddle = findViewById(2131296648);
        ((ComponentFactory) activityModule.factory).create(EventCodes.BOTTOM_BAR.id).bindView(bottomBarMiddle);

        looksTab = findViewById(2131296614);
        ((ComponentFactory) activityModule.factory).create(EventCodes.LOOKS_TAB.id).bindView(looksTab);
        Uri uri = null;
        looksTab.setOnClickListener(new DispatchingClickListener2(this, 9, null));

        toolsTab = findViewById(2131296853);
        ((ComponentFactory) activityModule.factory).create(EventCodes.TOOLS_TAB.id).bindView(toolsTab);
        toolsTab.setOnClickListener(new DispatchingClickListener2(this, 10, null));

        bottomBarRight = findViewById(2131296518);
        ((ComponentFactory) activityModule.factory).create(EventCodes.EXPORT_BUTTON.id).bindView(bottomBarRight);
        bottomBarRight.setOnClickListener(new DispatchingClickListener2(this, 11, null));

        bottomPanel = findViewById(2131296588);

        this.viewHolder = new ViewHolder(findViewById(2131296742));

        // Flags read from the launching intent here are overwritten from the saved bundle on the
        // restore path.
        Intent intent = getIntent();
        this.handlingEditIntent = IntentExtras.isEditIntent(intent);
        this.handlingViewIntent = Intent.ACTION_VIEW.equals(intent.getAction());

        toolbar.inflateMenu(2131623937);

        toolbar.setOnMenuItemClickListener(item -> { onItemSelected(item); return true; });

        Drawable icon = toolbar.getOverflowIcon();
        int iconColor = ColorResources.getColor(this, 2131100837);
        icon = AppUtils.tintDrawable(icon, iconColor);
        toolbar.setOverflowIcon(icon);

        View actionChangePhotoButton = toolbar.findViewById(2131296341);
        ((ComponentFactory) activityModule.factory).create(EventCodes.CHANGE_PHOTO_BUTTON.id).bindView(actionChangePhotoButton);

        int visibility = (handlingEditIntent || handlingViewIntent) ? View.GONE : View.VISIBLE;
        actionChangePhotoButton.setVisibility(visibility);

        View exportButton = toolbar.findViewById(2131296905);
        exportButton.setVisibility(visibility);

        actionChangePhotoButton.setOnClickListener(new DispatchingClickListener2(this, 8, null));
        exportButton.setOnClickListener(new DispatchingClickListener2(this, 20, null));

        MenuCallback menuCallback = this.menuCallback;

        menuCallback.toolbar = toolbar;

        Menu menu = toolbar.getMenu();
        // Only for edit intents the save button and save item are shown, and the bottom export
        // button is hidden.
        if (menuCallback.activity.handlingEditIntent) {
            View saveButton = toolbar.findViewById(2131296328);
            saveButton.setVisibility(View.VISIBLE);
            saveButton.setOnClickListener(new DispatchingClickListener2(menuCallback, 13, null));

            MenuItem item = menu.findItem(2131296349);
            item.setVisible(true);
            AppUtils.tintMenuIcon(menuCallback.activity, item);
            bottomBarRight.setVisibility(View.GONE);
        }

        EditMenuItemClickListener menuItemListener = this.menuItemListener;
        menuItemListener.toolbar = this.toolbar;
        Menu toolbarMenu = menuItemListener.toolbar.getMenu();
        MenuItem menuItem = toolbarMenu.findItem(2131296350);
        AppUtils.tintMenuIcon(menuItemListener.activity, menuItem);

        ParameterOverlayView overlayView = (ParameterOverlayView) this.findViewById(2131296671);
        overlayView.setImageView(this.imageView);

        // The zoom controller is tied to the overlay and given its padding, so fitting keeps the
        // same margins; onStart later connects it to imageView.
        ZoomPanController zoomManager = new ZoomPanController(overlayView);
        this.zoomPan = zoomManager;
        overlayView.setZoomController(zoomManager);
        zoomPan.setPadding(overlayView.getPaddingStart(), overlayView.getPaddingTop(),
                overlayView.getPaddingEnd(), overlayView.getPaddingBottom());

        overlayView.longPressDetector = longPressDetector;

        // The hook is optional and only notified when bound.
        AnalyticsHook hook = (AnalyticsHook) binder.getOptional(AnalyticsHook.class);
        if (hook != null) {
            hook.onActivityCreated();
        }

        // The slide panel receives the saved state along with a visibility listener, a card
        // factory and an integer resource.
        this.slidePanel = SlidePanelController.attach(this, savedInstanceState,
                new PanelVisibilityListener(this, 1),
                new CardFragmentFactory(1),
                getResources().getInteger(2131361863));

        ImageView logo = (ImageView) findViewById(2131296612);
        logo.setImageDrawable(getDrawable(2131231166));

        // On the first launch the image comes from the launching intent.
        if (savedInstanceState == null) {
            try {
                Intent photoIntent = getIntent();
                // Edit, the custom edit action and view take the URI from data; send takes it from
                // EXTRA_STREAM. A non-URI value there throws ClassCastException, which shows an
                // error dialog over the empty-state UI.
                String action = (photoIntent != null) ? photoIntent.getAction() : null;
                if (Intent.ACTION_EDIT.equals(action) ||
                        "snapseed.intent.action.EDIT".equals(action) ||
                        Intent.ACTION_VIEW.equals(action)) {
                    uri = photoIntent.getData();

                } else if (Intent.ACTION_SEND.equals(action)) {
                    uri = (Uri) photoIntent.getExtras().get(Intent.EXTRA_STREAM);
                }

            } catch (ClassCastException e) { // The intent carries something that is not a Uri.
                setEditUiVisible(true);
                new AlertDialog.Builder(this)
                                .setTitle(2131886630)
                                .setMessage(2131886629)
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.ok, new DialogChoiceClickListener(this, 0))
                                .show();
                return;
            }

            // With no URI the empty-state UI is shown so a photo can be picked.
            if (uri != null) {
                openImage(uri);
                return;
            }

            setEditUiVisible(true);
            return;
        }

        // From here the restore path reads back the keys written by onSaveInstanceState.
        zoomPan.restoreZoom(savedInstanceState);

        this.handlingEditIntent = savedInstanceState.getBoolean("is_handling_edit_intent");
        this.handlingViewIntent = savedInstanceState.getBoolean("is_handling_view_intent");

        // If we're still loading the source file, wait for it to finish.
        this.loadingSource = savedInstanceState.getBoolean("is_pre_loading_source");

        // A load that was still running when state was saved is awaited, then the current state is
        // rendered, with results going to main-thread consumers held in disposables.
        if (loadingSource) {
            showLoadingState();

            disposables.add(contentSettings.awaitSource()
                            .andThen(contentSettings.render(this, contentSettings.getCurrentState()))
                            .observeOn(AndroidScheduler.mainThread())
                            .subscribe(new MultiplexConsumer(this, 9),
                                    new MultiplexConsumer(this, 10)));

        } else if (!contentSettings.hasImage()) {
            setEditUiVisible(true);
        }

        LookPanelPresenter lookPanel = lookPresenter;
        // The look panel is rebuilt from saved keys: looks reload if they were showing, the bar's
        // visibility is restored, and a non-empty selected id re-emits its saved input state and
        // reopens the panel with controls disabled.
        if (savedInstanceState.getBoolean("is_showing_look")) {
            lookPanel.loadLooks();
        }
        lookPanel.bottomBar.setVisibility(savedInstanceState.getInt("item_list_visibility"));
        lookPanel.searchQuery = savedInstanceState.getString("selected_look_id", "");
        if (!"".equals(lookPanel.searchQuery)) {
            FilterResult lookInput = FilterResult.fromBundle(lookPanel.activity.getContentResolver(),
                    savedInstanceState.getBundle("look_selector_input_state"));
            lookPanel.filterState.emit(lookInput);
            LookAdapter lookAdapter = lookPanel.adapter;
            if (lookAdapter != null) {
                lookAdapter.setSearchQuery(lookPanel.searchQuery);
            }
            lookPanel.panelView.setVisibility(View.VISIBLE);
            lookPanel.activity.setControlsEnabled(false);
            lookPanel.panelVisible.emit(true);
        }

        // force true reapplies the saved mode even though panelType already equals it; a null mode
        // hides every panel.
        setPanelMode(panelType = (EditPanelType) savedInstanceState.getSerializable("mode"), true);
        updateBottomTabs();
    }

    @Override
    public final void onDestroy() {
        // The session is released only when finishing, not on a configuration change, because
        // isFinishing is false then and the restored instance still needs it.
        this.settingsListener.preferences.unregisterOnSharedPreferenceChangeListener(this.settingsListener);

        if (this.contentSettings != null && isFinishing()) {
            EditSessionIds.releaseSession(this.contentSettings.sessionId);
        }

        super.onDestroy();
    }

    /**
     * Writes every key onCreate reads on restore; the look input bundle is written only while a
     * look id is set, matching the check made there.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        zoomPan.saveZoomToBundle(outState);

        outState.putBoolean("is_handling_edit_intent", this.handlingEditIntent);
        outState.putBoolean("is_handling_view_intent", this.handlingViewIntent);

        ContentResolver resolver = getContentResolver();
        EditSessionIds.saveToBundle(resolver, this.contentSettings, outState);

        outState.putBoolean("is_pre_loading_source", this.loadingSource);
        outState.putBoolean("state-slide-panel-open", this.slidePanel.isPanelOpen());
        outState.putSerializable("mode", this.panelType);

        LookPanelPresenter lookManager = this.lookPresenter;
        outState.putString("selected_look_id", lookManager.searchQuery);
        outState.putBoolean("is_showing_look", lookManager.isShowing);
        outState.putInt("item_list_visibility", lookManager.visibilityTarget);

        // The look input state is saved only while a look is selected.
        if (!"".equals(lookManager.searchQuery)) {
            ContentResolver cr = lookManager.activity.getContentResolver();
            Bundle result = ((FilterResult) lookManager.filterState.getValue()).toBundle(cr);
            outState.putBundle("look_selector_input_state", result);
        }
    }

    /**
     * Connects listeners and subscriptions for the visible period, each undone in onStop. Restored
     * export results, filtered session state changes and look-panel visibility are observed, the
     * first two on the main thread.
     */
    @Override
    public final void onStart() {
        super.onStart();

        BoundaryConfig.init(this);

        ToggleStateListener listener = new ToggleStateListener(this, 1);
        this.longPressDetector.setListener(listener);

        ActionCallbackAdapter actionCallback = new ActionCallbackAdapter(this, 1);
        this.zoomPan.addStateListener(actionCallback);
        this.zoomPan.addGestureListener(this.longPressDetector);

        this.imageView.setZoomController(this.zoomPan);

        // The toolbar is refreshed before the subscriptions start, so it reflects the flags
        // restored in onCreate.
        this.updateToolbar(false);
        CardSubscription exportSubscription = saveHolder.takeRestoredState()
                .observeOn(AndroidScheduler.mainThread()).forEach(new EditStateCallback(this));
        disposables.add(exportSubscription);

        CardSubscription stateSubscription = contentSettings.stateChanges.filter(new FilterPredicate2(this, 0))
                .observeOn(AndroidScheduler.mainThread()).forEach(new MultiplexConsumer(this, 14));
        disposables.add(stateSubscription);

        CardSubscription lookSubscription = this.lookPresenter.panelVisible.forEach(new MultiplexConsumer(this, 15));
        disposables.add(lookSubscription);
    }

    /**
     * Releases what onStart set up, disarms the saved-state holder and cancels any render in
     * flight; loads and exports held in disposables are cancelled by the clear as well.
     */
    @Override
    public final void onStop() {
        disposables.clear();

        saveHolder.disarm();

        cancelPendingLoad();

        imageView.setZoomController(null);

        longPressDetector.setListener(null);

        zoomPan.clearListeners();

        super.onStop();
    }

    /**
     * Applies a list of actions as a new stack whose current index is its last entry, so three
     * actions give index 2 and an empty list gives -1; busy is set first, locking zoom and the
     * toolbar until it is cleared.
     */
    public final void applyEditList(List actionList) {
        setBusy(true);

        StackState state = StackState.create(actionList, actionList.size() - 1);
        contentSettings.applyStack(state);
    }

    public final void closeSlidePanel() {
        slidePanel.dismissPanel();
    }

    /**
     * Hides the spinner while keeping its layout space, then clears busy.
     */
    public final void hideProgress() {
        progressBar.setVisibility(View.INVISIBLE);
        setBusy(false);
    }

    /**
     * Finishes a load: shows the bitmap when one is given, clears loadingSource, picks the saved
     * panel mode or LOOKS, fades in the bottom panel, sends a file-info event, reloads looks and
     * hides the spinner. A null bitmap keeps the current one.
     */
    public final void onImageLoaded(Bitmap image) {
        if (image != null) {
            this.imageView.setBitmap(image);
        }

        this.loadingSource = false;
        this.updateToolbar(false);

        EditPanelType mode = this.panelType != null ? this.panelType : EditPanelType.LOOKS;
        this.setPanelMode(mode, false);

        this.fadeInView(this.bottomPanel, 2130772018);

        ValueHolder valueHolder = this.valueHolder;
        Intent intent = this.getIntent();

        ContentSettings contentSettings = this.contentSettings;
        if (contentSettings != null) {
            boolean firstPhoto = SettingsPreferences.get((Context) valueHolder.context).getBoolean("first_application_use", true);

            DecodedImage decodedImage = contentSettings.decodedImage;
            Uri uri = contentSettings.getSourceUri();
            Bundle metadataBundle = (Bundle) ((decodedImage != null) ? decodedImage.metadata : null);
            // Photo info is built from the source URI and the decoded metadata when present;
            // action 1 with presence bit 0x1 is set for every load.
            Builder photoInfoBuilder = PhotoInfoBuilder.buildPhotoInfo((Context) valueHolder.context, uri, metadataBundle, 0L);

            if (!photoInfoBuilder.instance.isMutable()) {
                photoInfoBuilder.copyOnWrite();
            }

            PhotoInfoProto photoInfoProto = (PhotoInfoProto) photoInfoBuilder.instance;
            PhotoInfoProto defaultInstance = PhotoInfoProto.DEFAULT_INSTANCE;
            photoInfoProto.action = 1;
            photoInfoProto.bitField0 |= 0x1;

            PhotoInfoProto photoInfoProto2;

            boolean fromIntents = IntentExtras.isEditIntent(intent);
            // Source type is 2 when no edit intent opened the screen, 3 for edit intents whose URI
            // has the content-provider prefix tested below, and 4 for other edit intents; each
            // sets presence bit 0x8.
            if (fromIntents) {
                if (uri.toString().startsWith("content://com.google.android.apps.photos.contentprovider")) {
                    if (!photoInfoBuilder.instance.isMutable()) {
                        photoInfoBuilder.copyOnWrite();
                    }

                    photoInfoProto2 = (PhotoInfoProto) photoInfoBuilder.instance;
                    photoInfoProto2.sourceType = 3;
                    photoInfoProto2.bitField0 |= 0x8;

                } else {
                    if (!photoInfoBuilder.instance.isMutable()) {
                        photoInfoBuilder.copyOnWrite();
                    }
                    PhotoInfoProto otherSourceInfo = (PhotoInfoProto) photoInfoBuilder.instance;
                    otherSourceInfo.sourceType = 4;
                    otherSourceInfo.bitField0 |= 0x8;
                }

            } else {
                if (!photoInfoBuilder.instance.isMutable()) {
                    photoInfoBuilder.copyOnWrite();
                }

                photoInfoProto2 = (PhotoInfoProto) photoInfoBuilder.instance;
                photoInfoProto2.sourceType = 2;
                photoInfoProto2.bitField0 |= 0x8;
            }

            // First use is flagged once: the event carries it, and the preference is then cleared
            // so later loads omit it.
            if (firstPhoto) {
                if (!photoInfoBuilder.instance.isMutable()) {
                    photoInfoBuilder.copyOnWrite();
                }

                PhotoInfoProto photoInfoProto3 = (PhotoInfoProto) photoInfoBuilder.instance;
                photoInfoProto3.bitField0 |= 0x100;
                photoInfoProto3.firstUse = true;
            }

            PhotoInfoProto photoInfoProto4 = (PhotoInfoProto) photoInfoBuilder.build();
            FileDataEvent event = new FileDataEvent(photoInfoProto4);
            Context context = (Context) valueHolder.context;
            event.send(context);

            if (firstPhoto) {
                SettingsPreferences.get((Context) valueHolder.context).edit().putBoolean("first_application_use", false).apply();
            }
        }

        this.notifyPanelState();
        this.lookPresenter.lookLoader.reload();
        this.lookPresenter.loadLooks();
        this.hideProgress();

        AccessibilityAnnouncer.announceString(this.imageView, 2131886631);
    }

    /**
     * Single switch for busy; it also locks zooming and panning and refreshes toolbar enabling.
     */
    public final void setBusy(boolean b) {
        busy = b;

        zoomPan.locked = b;

        updateToolbar(false);
    }

    /**
     * Takes the activity module and intro tracker from the binder; onCreate uses the module's
     * factory for its view bindings.
     */
    @Override
    protected final void onInjectDependencies(Bundle savedInstanceState) {
        super.onInjectDependencies(savedInstanceState);

        ActivityModule activityModule = (ActivityModule) this.binder.get(ActivityModule.class);
        this.activityModule = activityModule;
        this.introTracker = (IntroTracker) this.binder.get(IntroTracker.class);
    }

    /**
     * Builds an export request for the current edit list and runs it in the local save service.
     * The builder tracks set fields in setBits; all nine bits and the non-null fields are
     * required, otherwise an IllegalStateException lists what is missing. A null source URI or a
     * null packed edit list throws NullPointerException.
     */
    public final void startExport(ExportMode mode, Uri sourceImageUri, Uri pendingResultUri) {
        List editList = CardRegistry.buildEditList(contentSettings.getParameters(), contentSettings.currentIndex);

        ExportRequestBuilder builder = new ExportRequestBuilder();
        // The current time serves as the file I/O id, and bit 2 records that it is set.
        builder.fileIoId = System.currentTimeMillis();
        builder.setBits = (short) (builder.setBits | 2);

        builder.outputUri = null;
        builder.defaultOutputDirectory = "Snapseed";

        builder.setOutputCompressionRate(0);

        builder.setKeepExifGpsData(true);
        builder.setKeepExifCameraData(true);
        builder.keepExifImageData = true; builder.setBits |= 0x20;

        // The direct ORs in this method set bits 1, 2, 4, 0x20 and 0x100; the remaining flags are
        // left to the setter calls.
        builder.setBits = (short) (builder.setBits | 0x4);
        builder.setBits = (short) (builder.setBits | 0x100);

        builder.jobId = this.contentSettings.sessionId;
        builder.setBits = (short) (builder.setBits | 0x1);

        Uri uri = sourceImageUri;
        if (uri == null) {
            throw new NullPointerException("Null sourceImageUri");
        }
        builder.sourceImageUri = uri;

        byte[] editListData = NativeProtoPacker.packEditList(FrozenList.copyOf(editList));
        if (editListData == null) {
            throw new NullPointerException("Null editListData");
        }
        builder.editListData = editListData;

        Uri data = pendingResultUri;
        builder.outputUri = data;

        // Modes other than EXPORT and SHARE take a max edge length from a string resource; EXPORT
        // and SHARE read compression, edge length and EXIF choices from preferences, with each
        // EXIF flag defaulting to true.
        if ((mode != ExportMode.EXPORT) && (mode != ExportMode.SHARE)) {
            builder.setOutputMaxEdgeLength(Integer.parseInt(getString(2131886187)));

            // Exports and shares use the output settings of the preferences.
        } else {
            Resources res = getResources();
            builder.setOutputCompressionRate(Integer.parseInt(SettingsPreferences.get(this)
                    .getString(res.getString(2131886225), res.getString(2131886188))));
            builder.setOutputMaxEdgeLength(SettingsPreferences.getMaxEdgeLength(this));

            builder.setKeepExifGpsData(SettingsPreferences.get(this).getBoolean(getResources().getString(2131886221), true));
            builder.setKeepExifCameraData(SettingsPreferences.get(this).getBoolean(getResources().getString(2131886220), true));
            builder.keepExifImageData = (SettingsPreferences.get(this).getBoolean(getResources().getString(2131886223), true));
        }

        // All the required properties must be set.
        if (builder.setBits == 511 && builder.sourceImageUri != null && builder.editListData != null
                && builder.defaultOutputDirectory != null) {
            ExportRequest config = new unnamed.ParcelableExportRequest(builder.jobId, builder.fileIoId, builder.sourceImageUri,
                    builder.editListData, builder.outputUri, builder.defaultOutputDirectory, false,
                    builder.outputMaxEdgeLength, builder.outputCompressionRate, builder.keepExifGpsData,
                    builder.keepExifCameraData, builder.keepExifImageData, false);

            SavedStateHolder holder = this.saveHolder;
            Checks.checkArgument(mode != ExportMode.NONE);
            Checks.checkArgument(true);

            Intent intent = new Intent();
            intent.putExtra("ExportRequest", config);
            Context applicationContext = getApplicationContext();
            intent.setComponent(new ComponentName(applicationContext, SaveFilteredImageLocalService.class));

            // The export runs in a started and bound service.
            boolean serviceStarted = false;
            try {
                serviceStarted = applicationContext.startService(intent) != null;
            } catch (Exception e) {}

            RxObservable exportResult;
            if (serviceStarted) {
                // After binding, the connection delivers export results through its subscriptions
                // stream.
                ExportServiceConnection connection = new ExportServiceConnection(holder, mode, config);
                applicationContext.bindService(intent, connection, 128);
                exportResult = connection.subscriptions;
            } else {
                exportResult = RxObservable.error(new Throwable("Could not start export service"));
            }

            // Results go to EditStateCallback on the main thread and errors to a consumer; held in
            // disposables so onStop cancels it.
            this.disposables.add(exportResult
                    .observeOn(AndroidScheduler.mainThread()).subscribe(new EditStateCallback(this),
                            new MultiplexConsumer(this, 11)));

            // Runs the EditActionTask for this request on the I/O scheduler; any error it raises
            // is dropped by onErrorComplete.
            RxMaybe.fromAction(new EditActionTask(this, mode, config)).onErrorComplete()
                    .subscribeOn(IoScheduler.io()).subscribe();

            return;
        }

        // Names each missing field from its bit or null check, in declaration order.
        StringBuilder missingFields = new StringBuilder();
        if ((builder.setBits & 1) == 0) {
            missingFields.append(" jobId");
        }
        if ((builder.setBits & 2) == 0) {
            missingFields.append(" fileIoId");
        }
        if (builder.sourceImageUri == null) {
            missingFields.append(" sourceImageUri");
        }
        if (builder.editListData == null) {
            missingFields.append(" editListData");
        }

        if (builder.defaultOutputDirectory == null) {
            missingFields.append(" defaultOutputDirectory");
        }

        if ((builder.setBits & 4) == 0) {
            missingFields.append(" forceUseCacheDirectory");
        }

        if ((builder.setBits & 8) == 0) {
            missingFields.append(" outputMaxEdgeLength");
        }

        if ((builder.setBits & 16) == 0) {
            missingFields.append(" outputCompressionRate");
        }

        if ((builder.setBits & 32) == 0) {
            missingFields.append(" keepExifGpsData");
        }

        if ((builder.setBits & 64) == 0) {
            missingFields.append(" keepExifCameraData");
        }

        if ((builder.setBits & 128) == 0) {
            missingFields.append(" keepExifImageData");
        }

        if ((builder.setBits & 256) == 0) {
            missingFields.append(" forceNoMediaDbUpdate");
        }

        throw new IllegalStateException("Missing required properties:" + missingFields);
    }

    /**
     * Toggles the empty-state views. Visible shows them, wires the button and the overlay tap to
     * click handlers and hides the bottom panel; hidden makes them invisible and removes those
     * listeners so taps do nothing. setPanelMode reads the first view's visibility as the no-image
     * signal.
     */
    public final void setEditUiVisible(boolean visible) {
        if (visible) {
            findViewById(2131296612).setVisibility(View.VISIBLE);
            findViewById(2131296829).setVisibility(View.VISIBLE);

            View button = findViewById(2131296904);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new DispatchingClickListener2(this, 20, null));

            findViewById(2131296671).setOnClickListener(new DispatchingClickListener2(this, 12, null));
            bottomPanel.setVisibility(View.GONE);

        } else {
            findViewById(2131296612).setVisibility(View.INVISIBLE);
            findViewById(2131296829).setVisibility(View.INVISIBLE);

            View button2 = findViewById(2131296904);
            button2.setVisibility(View.INVISIBLE);
            button2.setOnClickListener(null);
            findViewById(2131296671).setOnClickListener(null);
        }
    }

    /**
     * Switches the bottom panel. The same mode without force does nothing; otherwise each branch
     * adjusts the look presenter and slide panel, then the new mode is stored and tab selection
     * updated.
     */
    public final void setPanelMode(EditPanelType panel, boolean force) {
        if ((this.panelType == panel) && !force) {
            return;
        }

        if (panel == null || findViewById(2131296612).getVisibility() == View.VISIBLE) {
            // Without an image no panel is shown.
            this.panelType = null;
            slidePanel.dismissPanel();
            lookPresenter.hideSection();

        } else {
            switch (panel.ordinal()) {
                case 0:
                    // Ordinal 0: when the current mode is LOOKS, search ends and the look bar
                    // becomes invisible unless it already is; otherwise the look section is
                    // hidden. The slide panel is then closed.
                    if (panelType == EditPanelType.LOOKS) {
                        LookPanelPresenter looksPanel = lookPresenter;
                        looksPanel.searchActive.emit(false);
                        if (looksPanel.visibilityTarget != 4) {
                            looksPanel.visibilityTarget = View.INVISIBLE;
                            looksPanel.bottomBar.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        lookPresenter.hideSection();
                    }
                    slidePanel.closePanel();
                    break;

                // Ordinal 1: the look bar is made visible, animating its size only when it was
                // GONE, search starts and the slide panel is dismissed. Example: visibilityTarget
                // 8 is set to 0, the bar shows and the resize animation runs.
                case 1:
                    LookPanelPresenter lookingManager = lookPresenter;
                    int previousVisibility = lookingManager.visibilityTarget;

                    if (previousVisibility == 0) {
                        lookingManager.searchActive.emit(true);

                    } else {
                        lookingManager.visibilityTarget = 0;
                        lookingManager.bottomBar.setVisibility(View.VISIBLE);
                        if (previousVisibility == View.GONE) {
                            lookingManager.createResizeAnimator().start();
                        }
                        lookingManager.searchActive.emit(true);
                    }
                    slidePanel.dismissPanel();
                    break;

                default:
                    // Only two ordinals are handled; any other mode throws.
                    throw new IllegalArgumentException("Invalid mode: ".concat(panel.toString()));
            }
            this.panelType = panel;
        }

        updateBottomTabs();
    }
}
