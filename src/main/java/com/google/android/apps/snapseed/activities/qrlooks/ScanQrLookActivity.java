/*
 * Runs a camera preview for scanning a QR code that carries a look, with an aim view over it and a
 * loading view. onStart subscribes to the permission subject, wrapped in RxTimeout on a timer
 * scheduler, and asks for the camera permission. The permission result passes through a flatMap
 * and a map on the IO scheduler, and reaches ScanCameraStarter on the main thread, with
 * ResultHandler as the second consumer. startCamera opens and configures the first back-facing
 * camera, choosing sizes, frame rate, orientation and focus mode, and returns without doing
 * anything until both cameraPending and surfaceReady are true. onStop stops the camera and clears
 * subscriptions, onDestroy releases it, and finish reports resultState to ScanResultHandler.
 */
package com.google.android.apps.snapseed.activities.qrlooks;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ActionClickListener;
import unnamed.ActionDispatcher;
import unnamed.ActivityModule;
import unnamed.AimViewLayoutListener;
import unnamed.AndroidScheduler;
import unnamed.AnalyticsEvent;
import unnamed.AnalyticsEventBuilder;
import unnamed.AppUtils;
import unnamed.BaseScanActivity;
import unnamed.CameraController;
import unnamed.Checks;
import unnamed.ComponentFactory;
import unnamed.ConfigProvider;
import unnamed.DisposableBag;
import unnamed.Dimensions2;
import unnamed.EventCodes;
import unnamed.FilterViewBinding;
import unnamed.IoScheduler;
import unnamed.LoggingModule;
import unnamed.MappingFunction;
import unnamed.ProtoBuilder;
import unnamed.PermissionSubject;
import unnamed.PreviewFrameCallback;
import unnamed.ResultHandler;
import unnamed.RxHook;
import unnamed.RxHooks;
import unnamed.RxMap;
import unnamed.RxMaybe;
import unnamed.RxObservable;
import unnamed.RxPreconditions;
import unnamed.RxScheduler;
import unnamed.RxSingle;
import unnamed.RxSingleSource;
import unnamed.RxSingleWrapper;
import unnamed.RxTimeout;
import unnamed.ScanCameraStarter;
import unnamed.ScanRequest;
import unnamed.QrLooksEvent;
import unnamed.ScanResultHandler;
import unnamed.ScanSurfaceCallback;
import unnamed.ScreenType;
import unnamed.ServiceLocator;
import unnamed.SizePair;

public class ScanQrLookActivity extends BaseScanActivity {
    public CameraController cameraController;
    /**
     * Cleared in onStop, so the subscriptions made in each onStart live only while the screen is
     * started.
     */
    public final DisposableBag disposables = new DisposableBag();
    public boolean flashEnabled;
    public ScannerAimView aimView;
    public boolean cameraPending;
    /**
     * Created with an initial value of false.
     */
    public final PermissionSubject permissionSubject = PermissionSubject.create(false);
    private ActivityModule injector;
    public View loadingView;
    public SurfaceView previewView;
    /**
     * Read by finish: 2 reports scanResult 2, 3 reports scanResult 1, and the starting value 1
     * finishes without any report.
     */
    public int resultState = 1;
    public boolean surfaceReady;

    @Override
    public final void finish() {
        // The request starts from the default ScanRequest instance and gets its result field set
        // only in the reporting branches.
        final ProtoBuilder m = ScanRequest.defaultInstance.newBuilder();
        final int resultState = this.resultState;
        // stateIndex is resultState minus one; for example resultState 3 gives stateIndex 2 and
        // takes the scanResult = 1 branch.
        final int stateIndex = resultState - 1;
        if (resultState == 0) {
            throw null;
        }
        if (stateIndex != 1) {
            if (stateIndex != 2) {
                super.finish();
                return;
            }
            // copyOnWrite gives a mutable message before its fields are written directly.
            if (!m.message.isMutable()) {
                m.copyOnWrite();
            }
            final ScanRequest request = (ScanRequest) m.message;
            request.scanResult = 1;
            // Setting bit 0x1 of bits records that scanResult has been set.
            request.bits |= 0x1;
        } else {
            if (!m.message.isMutable()) {
                m.copyOnWrite();
            }
            final ScanRequest request = (ScanRequest) m.message;
            request.scanResult = 2;
            request.bits |= 0x1;
        }
        // The report goes to the ScanResultHandler found through ServiceLocator before
        // super.finish, so it is delivered as the activity closes.
        final QrLooksEvent scanResult = new QrLooksEvent((ScanRequest) m.build());
        ((ScanResultHandler) ServiceLocator.get(this, ScanResultHandler.class)).handle(this, scanResult);
        super.finish();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131492993);
        // injector comes from onInjectDependencies, which must run before onCreate reaches here.
        final Object factory = this.injector.factory;
        final FilterViewBinding a = ((ComponentFactory) factory).create(EventCodes.SCAN_QR_LOOK.id);
        a.addModule(LoggingModule.INSTANCE);
        a.addModule(ConfigProvider.getDefault());
        a.attach(this);
        final SurfaceView mView = (SurfaceView) this.findViewById(2131296402);
        this.previewView = mView;
        // The surface callback is registered before the surface exists, so it will see the surface
        // being created.
        this.previewView.getHolder().addCallback(new ScanSurfaceCallback(this));
        this.loadingView = this.findViewById(2131296877);
        this.aimView = (ScannerAimView) this.findViewById(2131296363);
        this.findViewById(2131296362).addOnLayoutChangeListener(new AimViewLayoutListener(this));
        this.findViewById(2131296320).setOnClickListener(new ActionClickListener(this, 2));
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        final CameraController cameraController = this.cameraController;
        if (cameraController != null) {
            cameraController.release();
        }
    }

    @Override
    protected final void onStart() {
        super.onStart();
        final RxObservable permissionChanges = this.permissionSubject.asObservable();
        final TimeUnit unit = TimeUnit.MILLISECONDS;
        final RxScheduler timerScheduler = IoScheduler.timerScheduler();
        // Both the unit and the scheduler are checked for null before RxTimeout is built.
        RxPreconditions.requireNonNull(unit, "unit is null");
        RxPreconditions.requireNonNull(timerScheduler, "scheduler is null");
        final RxObservable delayedChanges = new RxTimeout(permissionChanges, unit, timerScheduler);
        final RxHook observableAssemblyHook = RxHooks.observableAssemblyHook;
        // observeOn moves permission-change handling to the main thread before ResultHandler sees
        // it.
        this.disposables.add(delayedChanges.observeOn(AndroidScheduler.mainThread()).subscribe(new ResultHandler(this, 2)));
        // Asks for the camera permission, passing a string resource along with the request.
        final RxSingleSource permissionRequest = AppUtils.requestPermission(this, "android.permission.CAMERA", 2131886440);
        final RxSingle permissionSingle = new RxSingleWrapper(permissionRequest);
        final RxHook singleAssemblyHook = RxHooks.singleAssemblyHook;
        final RxSingle checkedPermission = permissionSingle.flatMap(new ActionDispatcher(this, 4));
        final MappingFunction mappingFunction = new MappingFunction(6);
        final RxMaybe cameraMaybe = new RxMap(checkedPermission, mappingFunction);
        final RxHook maybeAssemblyHook = RxHooks.maybeAssemblyHook;
        final RxScheduler ioScheduler = IoScheduler.IO;
        final RxHook schedulerHook = RxHooks.schedulerHook;
        // subscribeOn runs the permission chain off the main thread, and observeOn brings its
        // result back so both consumers run on the main thread.
        this.disposables.add(cameraMaybe.subscribeOn(ioScheduler).observeOn(AndroidScheduler.mainThread()).subscribe(new ScanCameraStarter(this), new ResultHandler(this, 3)));
    }

    @Override
    protected final void onStop() {
        final CameraController cameraController = this.cameraController;
        if (cameraController != null) {
            cameraController.stop();
        }
        this.disposables.clear();
        super.onStop();
    }

    /**
     * Runs only when both flags are true, and throws IOException if the device has no back-facing
     * camera. If a camera is already open, nothing is reopened but cameraPending is still cleared.
     */
    public final void startCamera() throws IOException {
        if (!this.cameraPending || !this.surfaceReady) {
            return;
        }
        final CameraController cameraController = this.cameraController;
        final SurfaceHolder holder = this.previewView.getHolder();

        // The lock is held for the whole open-and-configure sequence, so code synchronizing on it
        // never sees a half-configured camera.
        synchronized (cameraController.lock) {
            if (cameraController.camera == null) {
                final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                int n = 0;
                // Find the first back-facing camera
                while (true) {
                    // The loop leaves n at the index of the first back-facing camera, or at -1
                    // when none exists.
                    if (n >= Camera.getNumberOfCameras()) {
                        n = -1;
                        break;
                    }
                    Camera.getCameraInfo(n, cameraInfo);
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        break;
                    }
                    n++;
                }
                if (n == -1) {
                    throw new IOException("Could not find requested camera.");
                }
                final Camera open = Camera.open(n);
                // If configuration throws a RuntimeException, the opened camera is released and
                // the exception is rethrown, so the device is not left held and camera stays null.
                try {
                final int previewWidth = cameraController.previewWidth;
                final int previewHeight = cameraController.previewHeight;
                final Camera.Parameters parameters = open.getParameters();
                final List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
                final List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();
                final List<SizePair> list = new ArrayList<SizePair>();
                // Pair each preview size with a picture size of the same aspect ratio
                for (final Camera.Size size : supportedPreviewSizes) {
                    // Aspect ratios must agree within 0.01: a 1280x720 preview (1.778) pairs with
                    // a 1920x1080 picture (1.778). Only the first matching picture size is kept
                    // for each preview size.
                    final float n2 = (float) size.width / size.height;
                    for (final Camera.Size size2 : supportedPictureSizes) {
                        if (Math.abs(n2 - (float) size2.width / size2.height) < 0.01f) {
                            list.add(new SizePair(size, size2));
                            break;
                        }
                    }
                }
                // If no preview size has a picture size of the same ratio, every preview size is
                // used with no picture, and the picture size is later left unchanged.
                if (list.isEmpty()) {
                    for (final Camera.Size size3 : supportedPreviewSizes) {
                        list.add(new SizePair(size3, null));
                    }
                }
                // n4 tracks the best frame-rate distance and n3 the best preview-size distance,
                // both starting at the largest int so the first candidate always wins.
                int n4 = Integer.MAX_VALUE;
                SizePair tmp = null;
                int n3 = Integer.MAX_VALUE;
                // Choose the preview size closest to 1024x768
                for (final SizePair sizePair : list) {
                    final Dimensions2 preview = (Dimensions2) sizePair.preview;
                    // The distance is the sum of the width and height gaps: 1280x720 scores
                    // 256+48=304 and 960x720 scores 64+48=112, so 960x720 wins. The strict
                    // comparison keeps the earlier size when two tie.
                    final int distance = Math.abs(preview.width - 1024) + Math.abs(preview.height - 768);
                    final int best = distance < n3 ? distance : n3;
                    if (distance < n3) {
                        tmp = sizePair;
                    }
                    n3 = best;
                }
                // tmp stays null only when the camera reports no preview sizes.
                Checks.checkNotNull(tmp);
                final Object picture = tmp.picture;
                cameraController.previewSize = (Dimensions2) tmp.preview;
                final float requestedFps = cameraController.requestedFps;
                int[] array = null;
                // Choose the fps range closest to 30 fps
                for (final int[] range : open.getParameters().getSupportedPreviewFpsRange()) {
                    // Camera frame-rate ranges are in thousandths of a frame per second. A range
                    // of [15000,30000] scores 15000+0=15000, while [30000,30000] scores 0 and is
                    // chosen.
                    final int minDiff = 30000 - range[0];
                    final int maxDiff = 30000 - range[1];
                    final int diff = Math.abs(minDiff) + Math.abs(maxDiff);
                    final int best = diff < n4 ? diff : n4;
                    if (diff < n4) {
                        array = range;
                    }
                    n4 = best;
                }
                Checks.checkNotNull(array);
                final Camera.Parameters parameters2 = open.getParameters();
                // picture is null only in the fallback case, where no picture size is set.
                if (picture != null) {
                    parameters2.setPictureSize(((Dimensions2) picture).width, ((Dimensions2) picture).height);
                }
                final Dimensions2 previewSize = cameraController.previewSize;
                parameters2.setPreviewSize(previewSize.width, previewSize.height);
                parameters2.setPreviewFpsRange(array[0], array[1]);
                parameters2.setPreviewFormat(17);
                final WindowManager windowManager = (WindowManager) cameraController.context.getSystemService("window");
                Checks.checkNotNull(windowManager);
                final int rotation = windowManager.getDefaultDisplay().getRotation();
                int n5;
                // Display rotation values 0 to 3 are turned into 0, 90, 180 or 270 degrees, and
                // anything else counts as 0.
                if (rotation != 0) {
                    if (rotation == 1) {
                        n5 = 90;
                    } else if (rotation == 2) {
                        n5 = 180;
                    } else if (rotation == 3) {
                        n5 = 270;
                    } else {
                        n5 = 0;
                    }
                } else {
                    n5 = 0;
                }
                final Camera.CameraInfo cameraInfo2 = new Camera.CameraInfo();
                Camera.getCameraInfo(n, cameraInfo2);
                int tmp2;
                int n6;
                // A front camera's image is mirrored, so its display orientation is the inverse
                // angle. Front orientation 270 at rotation 0 gives tmp2 270 and display 90; back
                // orientation 90 at display rotation 90 gives (90-90+360)%360 = 0.
                if (cameraInfo2.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    tmp2 = (cameraInfo2.orientation + n5) % 360;
                    n6 = (360 - tmp2) % 360;
                } else {
                    tmp2 = (cameraInfo2.orientation - n5 + 360) % 360;
                    n6 = tmp2;
                }
                // Stored as quarter turns from 0 to 3; for example 270 degrees gives 3.
                cameraController.rotationIndex = tmp2 / 90;
                open.setDisplayOrientation(n6);
                parameters2.setRotation(tmp2);
                // A requested focus mode is applied only if the device supports it; otherwise it
                // is cleared so the continuous-video fallback below can apply.
                if (cameraController.focusMode != null) {
                    if (parameters2.getSupportedFocusModes().contains(cameraController.focusMode)) {
                        final String focusMode = cameraController.focusMode;
                        Checks.checkNotNull(focusMode);
                        parameters2.setFocusMode(focusMode);
                    } else {
                        String.format("FocusMode %s is not supported on this device.", cameraController.focusMode);
                        cameraController.focusMode = null;
                    }
                }
                // Continuous video focus is used only when no other mode was set, autoFocus is on
                // and the device supports it.
                if (cameraController.focusMode == null && cameraController.autoFocus && parameters2.getSupportedFocusModes().contains("continuous-video")) {
                    parameters2.setFocusMode("continuous-video");
                    cameraController.focusMode = "continuous-video";
                }
                open.setParameters(parameters2);
                // With a buffered callback, frames arrive only in buffers that were added, so four
                // preview-sized buffers let several frames be in flight at once.
                open.setPreviewCallbackWithBuffer(new PreviewFrameCallback(cameraController));
                open.addCallbackBuffer(cameraController.createPreviewBuffer(cameraController.previewSize));
                open.addCallbackBuffer(cameraController.createPreviewBuffer(cameraController.previewSize));
                open.addCallbackBuffer(cameraController.createPreviewBuffer(cameraController.previewSize));
                open.addCallbackBuffer(cameraController.createPreviewBuffer(cameraController.previewSize));
                // camera is assigned only after configuration succeeds, so a failure above leaves
                // it null and a later call tries again.
                cameraController.camera = open;
                } catch (final RuntimeException e) {
                    open.release();
                    throw e;
                }
                // The preview is attached to the surface holder and started, and only then does
                // the frame thread start.
                cameraController.camera.setPreviewDisplay(holder);
                cameraController.camera.startPreview();
                cameraController.thread = new Thread(cameraController.runnable);
                // The runnable is marked active before its thread starts, so it is already active
                // when it begins running.
                cameraController.runnable.setActive(true);
                final Thread thread = cameraController.thread;
                if (thread != null) {
                    thread.start();
                }
            }
        }
        // Reached only when no exception was thrown, so a failed start leaves cameraPending set.
        this.cameraPending = false;
    }

    /**
     * Logs a visual element event that carries the given screen type and this activity as context.
     */
    public final void openScreen(final ScreenType screenType) {
        final AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder();
        analyticsEventBuilder.addEvent(new AnalyticsEvent(screenType));
        analyticsEventBuilder.addContext(this);
        AppUtils.logVisualElementEvent(this, -1, analyticsEventBuilder);
    }

    @Override
    protected final void onInjectDependencies(final Bundle bundle) {
        super.onInjectDependencies(bundle);
        this.injector = (ActivityModule) binder.get(ActivityModule.class);
    }
}
