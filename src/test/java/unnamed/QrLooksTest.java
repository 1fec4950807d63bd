/*
 * Tests QR looks end to end. ShareQrLookActivity turns a session's look into a shared JPEG, which
 * ZXing decodes back into the same filters. ScanQrLookActivity runs with the belneren.camera.frame
 * system property pointing at an image file, and it either returns the look or keeps scanning.
 * RasterCanvas replaces the Canvas shadow so that bitmaps drawn through a matrix really reach the
 * target's pixels. Before each test FileProvider's root cache is cleared; afterwards the frame
 * property is cleared, any camera controller the scanner opened is released, and the registered
 * camera is forgotten.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.android.apps.snapseed.activities.qrlooks.ScanQrLookActivity;
import com.google.android.apps.snapseed.activities.qrlooks.ShareQrLookActivity;
import com.google.android.libraries.snapseed.core.FilterFactory;
import com.google.android.libraries.snapseed.core.NativeProtoPacker;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLegacyCanvas;

/** QR looks: a look shared as a QR image, and scanned back from camera frames. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QrLooksTest.RasterCanvas.class)
public class QrLooksTest {
    private static final String CAMERA_FRAME = "belneren.camera.frame";

    /** Legacy graphics only describe drawBitmap(bitmap, matrix, paint); this also copies pixels. */
    @Implements(Canvas.class)
    public static class RasterCanvas extends ShadowLegacyCanvas {
        /**
         * The bitmap this canvas draws into, taken from the constructor or from setBitmap; while
         * it is null, drawing copies no pixels.
         */
        private Bitmap target;

        @Override
        @Implementation
        protected void __constructor__(Bitmap bitmap) {
            super.__constructor__(bitmap);
            target = bitmap;
        }

        @Override
        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            super.setBitmap(bitmap);
            target = bitmap;
        }

        @Override
        @Implementation
        protected void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
            // Pixels are sampled backwards: each target pixel's centre goes through the inverse
            // matrix and the source pixel under it is copied, so an enlarging matrix leaves no
            // holes. With a scale of 2, target x = 3 has its centre at 3.5, maps to 1.75 and takes
            // source pixel 1.
            super.drawBitmap(bitmap, matrix, paint);
            Matrix inverse = new Matrix();
            // A matrix that cannot be inverted leaves the target as the legacy shadow left it.
            if (target == null || !matrix.invert(inverse)) {
                return;
            }
            float[] m = new float[9];
            inverse.getValues(m);
            for (int y = 0; y < target.getHeight(); y++) {
                for (int x = 0; x < target.getWidth(); x++) {
                    // Only the affine part of the inverse is used; floor keeps coordinates just
                    // below 0 negative, so they fail the bounds check instead of truncating to 0.
                    int sx = (int) Math.floor(m[0] * (x + 0.5f) + m[1] * (y + 0.5f) + m[2]);
                    int sy = (int) Math.floor(m[3] * (x + 0.5f) + m[4] * (y + 0.5f) + m[5]);
                    // Target pixels whose source falls outside the drawn bitmap keep their colour.
                    if (sx >= 0 && sy >= 0 && sx < bitmap.getWidth() && sy < bitmap.getHeight()) {
                        target.setPixel(x, y, bitmap.getPixel(sx, sy));
                    }
                }
            }
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private ScanQrLookActivity scanner;

    /** FileProvider keeps its roots in a static cache, but every test has a new data directory. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // Reflection reaches the private static cache so that roots resolved for an earlier test's
        // data directory are not reused.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map) cache.get(null)).clear();
    }

    @After
    public void stopCamera() {
        System.clearProperty(CAMERA_FRAME);
        // The scanner field stays null in tests that never start one.
        if (scanner != null && scanner.cameraController != null) {
            scanner.cameraController.release();
        }
        ShadowCamera.clearCameraInfo();
    }

    private static FilterParameter filter(int type, int key, int value) {
        FilterParameter parameter = FilterFactory.createFilterParameter(type);
        parameter.setParameterInteger(key, value);
        return parameter;
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 1000 times, roughly 10 seconds, idling the main looper before each 10 ms
        // sleep.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private File png(String name, int color) throws Exception {
        File file = new File(context.getCacheDir(), name);
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 320; x++) {
                image.setRGB(x, y, color);
            }
        }
        ImageIO.write(image, "png", file);
        return file;
    }

    /** A photo's session with a look of two filters: tune image and details. */
    private ContentSettings sessionWithLook() throws Exception {
        ContentSettings session = EditSessionIds.createSession();
        session.load(context, Uri.fromFile(png("photo.png", 0x336699)));
        // Two filters, with index 1, the second, selected.
        session.setFilters(Arrays.asList(filter(4, 0, 30), filter(13, 16, -20)), 1);
        return session;
    }

    /** Shares the session's look from its share screen; the JPEG image handed to other apps. */
    private File shareAsQrImage(ContentSettings session) throws Exception {
        Intent intent = new Intent(context, ShareQrLookActivity.class);
        EditSessionIds.writeToIntent(context.getContentResolver(), session, intent);
        // setup creates and resumes the share screen; its button is pressed only once enabled, and
        // the screen finishing marks the share as sent.
        ShareQrLookActivity share = Robolectric.buildActivity(ShareQrLookActivity.class, intent).setup().get();
        View shareButton = share.findViewById(R.id.preview_action_button);
        waitUntil(shareButton::isEnabled);
        shareButton.performClick();
        waitUntil(share::isFinishing);
        // The started activity is a chooser wrapping the send intent; the last segment of that
        // intent's stream URI names the shared file inside cache/qrlooks.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        return new File(new File(context.getCacheDir(), "qrlooks"), shared.getLastPathSegment());
    }

    private ScanQrLookActivity startScanner() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0 is registered as back-facing and the camera permission is granted, so the
        // scanner has a camera to open.
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scanner = Robolectric.buildActivity(ScanQrLookActivity.class).setup().get();
        SurfaceView preview = (SurfaceView) scanner.findViewById(R.id.scan_preview);
        // Robolectric's fake holder creates no surface by itself, so each registered callback is
        // told by hand that the preview surface exists; the test then waits for the controller to
        // open the camera.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        waitUntil(() -> scanner.cameraController != null && scanner.cameraController.camera != null);
        return scanner;
    }

    private void assertScannedLook(ContentSettings session) {
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The scanned filters come from the result intent's extras through
        // CardRegistry.readFilters and are compared with the session's as packed bytes.
        List filters = CardRegistry.readFilters(context.getContentResolver(), shadowOf(scanner).getResultIntent().getExtras());
        assertArrayEquals(NativeProtoPacker.packEditList(session.getState().filters), NativeProtoPacker.packEditList(filters));
    }

    @Test
    public void lookSharedAsQrImageDecodesToTheSameLook() throws Exception {
        ContentSettings session = sessionWithLook();
        BufferedImage card = ImageIO.read(shareAsQrImage(session));
        int[] pixels = card.getRGB(0, 0, card.getWidth(), card.getHeight(), null, 0, card.getWidth());
        // ZXing reads the shared JPEG straight from its ARGB pixels with TRY_HARDER set, and the
        // decoded text then goes through LookScanProcessor.decodeLook.
        String text = new QRCodeReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(card.getWidth(), card.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();

        assertArrayEquals(NativeProtoPacker.packEditList(session.getState().filters),
                NativeProtoPacker.packEditList(LookScanProcessor.decodeLook(text)));
    }

    @Test
    public void scanningAFrameHoldingTheQrReturnsTheLook() throws Exception {
        ContentSettings session = sessionWithLook();
        // The shared QR image becomes the frame before the scanner starts; the scanner finishing
        // signals that it found a look.
        System.setProperty(CAMERA_FRAME, shareAsQrImage(session).getPath());

        startScanner();
        waitUntil(scanner::isFinishing);

        assertScannedLook(session);
    }

    @Test
    public void frameWithoutQrReturnsNothingAndScanningGoesOn() throws Exception {
        System.setProperty(CAMERA_FRAME, png("wall.png", 0xf0f0f0).getPath());
        startScanner();
        // For 600 ms of wall-clock time the scanner must neither finish nor stop its camera
        // thread.
        long end = System.currentTimeMillis() + 600;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertFalse(scanner.isFinishing());
        assertTrue(scanner.cameraController.thread.isAlive());

        // The same scanner reads on: once a QR look comes into view, it returns that look.
        ContentSettings session = sessionWithLook();
        // Switching the property while the scanner runs is enough for it to pick up the new frame.
        System.setProperty(CAMERA_FRAME, shareAsQrImage(session).getPath());
        waitUntil(scanner::isFinishing);
        assertScannedLook(session);
    }
}
