/*
 * Robolectric tests cover export: the save service runs in-process while the connection used by
 * the edit screen records its statuses; sharing hands out a content uri through FileProvider; the
 * crop activity answers a CROP intent; and the EXIF writer handles a large segment read through a
 * buffered stream. sourcePhoto writes a JPEG with EXIF tags, request packs one edit into an export
 * request, and export binds the service's binder into the connection, subscribes to it and then
 * runs the job on the test thread. The @Before step clears FileProvider's static root cache before
 * each test.
 */
package com.google.android.apps.snapseed.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Pair;

import androidx.core.content.FileProvider;

import com.google.android.apps.snapseed.activities.crop.CropActivity;
import com.google.android.libraries.snapseed.core.FilterFactory;
import com.google.android.libraries.snapseed.core.NativeProtoPacker;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.CompleteStatus;
import unnamed.ExifData;
import unnamed.ExportMode;
import unnamed.ExportRequest;
import unnamed.ExportServiceConnection;
import unnamed.ExportStatus;
import unnamed.ParcelableExportRequest;
import unnamed.SavedStateHolder;
import unnamed.ShareLauncher;

/** The background save service, sharing and the crop activity for other apps. */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {
    /**
     * The Robolectric application context, shared by the helpers for cache paths and the content
     * resolver.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** FileProvider keeps its roots in a static cache, but every test has a new data directory. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // sCache is a private static field, so reflection is needed; clearing it makes
        // FileProvider resolve its roots again on first use in this test.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map) cache.get(null)).clear();
    }

    /** A 400x200 JPEG with location, camera and exposure EXIF data. */
    private File sourcePhoto() throws Exception {
        File file = new File(app.getCacheDir(), "source.jpg");
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        // The latitude is written as three EXIF rationals for degrees, minutes and seconds, with a
        // hemisphere ref; the export test expects it gone while make and f-number remain.
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "48/1,51/1,0/1");
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N");
        exif.setAttribute(ExifInterface.TAG_MAKE, "Maker");
        exif.setAttribute(ExifInterface.TAG_F_NUMBER, "2.8");
        // saveAttributes rewrites the file in place, so the returned file holds both the pixels
        // and the tags.
        exif.saveAttributes();
        return file;
    }

    /** Job ids differ per test: the service keeps each job's statuses for the process. */
    private ExportRequest request(int jobId, File source, Uri output, boolean toCache) {
        // The edits are packed to bytes in the form the service receives them; 42L comes back as
        // the result's operation id.
        byte[] edits = NativeProtoPacker.packEditList(Collections.singletonList(FilterFactory.createFilterParameter(4)));
        return new ParcelableExportRequest(jobId, 42L, Uri.fromFile(source), edits, output, "Edited", toCache,
                100, 90, false, true, true, false);
    }

    /** Runs the request in the service, watched as the edit screen watches it; returns the pairs. */
    private List<Pair> export(ExportRequest request) {
        // The request travels as the "ExportRequest" extra, and the same intent is used for both
        // onBind and onHandleIntent.
        Intent intent = new Intent(app, SaveFilteredImageLocalService.class).putExtra("ExportRequest", request);
        SaveFilteredImageLocalService service =
                Robolectric.buildService(SaveFilteredImageLocalService.class, intent).create().get();
        ExportServiceConnection connection = new ExportServiceConnection(new SavedStateHolder(), ExportMode.EXPORT, request);
        // Connecting and subscribing both happen before onHandleIntent, so the list is listening
        // before any status is published.
        connection.onServiceConnected(null, service.onBind(intent));
        List<Pair> states = new ArrayList<>();
        connection.subscriptions.subscribe(value -> states.add((Pair) value));
        // onHandleIntent runs on the test thread here, so every status is already in the list when
        // it returns.
        service.onHandleIntent(intent);
        return states;
    }

    @Test
    public void theServiceSavesTheRenderedPhotoWithTheRequestedSizeFormatAndExif() throws Exception {
        List<Pair> states = export(request(7, sourcePhoto(), null, true));

        List<Integer> codes = new ArrayList<>();
        for (Pair pair : states) {
            codes.add(((ExportStatus) pair.second).state);
        }
        // Five statuses arrive in order 0 to 4, and the fifth one is the completion.
        assertEquals(List.of(0, 1, 2, 3, 4), codes);
        Uri output = ((CompleteStatus) states.get(4).second).exportResult.outputImageUri;
        File file = new File(output.getPath());
        // With no output uri and toCache set, the file goes into the export cache directory.
        assertEquals(ExportRequest.getExportCacheDirectory(app), file.getParentFile());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        // 400x200 scaled down to width 100 divides both sides by 4, which gives height 50 and
        // keeps the source's 2:1 shape.
        assertEquals(100, bounds.outWidth);
        assertEquals(50, bounds.outHeight);
        byte[] bytes = Files.readAllBytes(file.toPath());
        // FF D8 is the JPEG start-of-image marker, so the output is a JPEG.
        assertEquals((byte) 0xff, bytes[0]);
        assertEquals((byte) 0xd8, bytes[1]);
        ExifInterface exif = new ExifInterface(file.getPath());
        // Location is dropped, while the camera make and f-number carry over.
        assertNull(exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
        assertEquals("Maker", exif.getAttribute(ExifInterface.TAG_MAKE));
        assertEquals("2.8", exif.getAttribute(ExifInterface.TAG_F_NUMBER));
    }

    @Test
    public void aSaveIntoAnUnwritablePlaceCompletesWithoutAnImage() throws Exception {
        // The parent directory does not exist and nothing creates it, so the write fails; the job
        // still completes, with no image but with its operation id.
        Uri unwritable = Uri.fromFile(new File(app.getCacheDir(), "no-such-dir/out.jpg"));
        List<Pair> states = export(request(8, sourcePhoto(), unwritable, false));

        CompleteStatus complete = (CompleteStatus) states.get(states.size() - 1).second;
        assertFalse(complete.exportResult.hasOutputImage());
        assertEquals(42L, complete.exportResult.operationId);
    }

    @Test
    public void aShareIntentCarriesAContentUriThatResolvesToTheFile() throws Exception {
        File file = sourcePhoto();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // ShareLauncher gets a file uri; the started activity wraps the SEND intent in
        // EXTRA_INTENT, which is read out below.
        ShareLauncher.share(activity, Uri.fromFile(file));

        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        // The read grant lets the receiving app open the content uri.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading the content uri through the resolver shows FileProvider maps it back to the same
        // bytes as the source file.
        try (InputStream in = app.getContentResolver().openInputStream(shared)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void aCropIntentReturnsTheCroppedImage() throws Exception {
        // PNG keeps this to the crop itself: a JPEG crop also goes through the EXIF writer.
        // The output lies in shared storage, as a calling app's would: this app's own storage is refused.
        File output = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cropped.png");
        output.getParentFile().mkdirs();
        // return-data asks for a bitmap in the result, outputFormat selects PNG, and EXTRA_OUTPUT
        // names the target file.
        Intent crop = new Intent("com.android.camera.action.CROP")
                .setDataAndType(Uri.fromFile(sourcePhoto()), "image/jpeg")
                .putExtra("return-data", true)
                .putExtra("outputFormat", "png")
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        ActivityController<CropActivity> controller = Robolectric.buildActivity(CropActivity.class, crop).setup();
        CropActivity activity = controller.get();
        // Waits up to 500 rounds of 10 ms for the crop view to get its decoded bitmap before
        // setting a rect.
        for (int i = 0; i < 500 && activity.cropView.bitmap == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // On the 400x200 source this rect is expected to produce a 200x100 image.
        activity.cropView.setCropRect(100f, 50f, 200f, 100f);
        activity.save();
        // Saving finishes in the background, so the loop idles until the activity has called
        // finish.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Uri.fromFile(output), result.getData());
        // The result carries both the bitmap in "data" and the file at the output uri.
        assertTrue(result.getParcelableExtra("data") instanceof Bitmap);
        Bitmap cropped = BitmapFactory.decodeFile(output.getPath());
        assertEquals(200, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
    }

    /** A JPEG crop rewrites the EXIF as CropSaveTask does, through a BufferedInputStream. */
    @Test
    public void theExifWriterSkipsAnExifSegmentLargerThanTheStreamBuffer() throws Exception {
        File photo = new File(app.getCacheDir(), "described.jpg");
        ExifData exif = ExifData.fallbackData(new java.util.Date(), 400, 200);
        // A 20000-character value makes the EXIF segment larger than BufferedInputStream's default
        // 8192-byte buffer.
        exif.setString((short) 270, new String(new char[20000]).replace('\0', 'x'));
        try (InputStream in = new FileInputStream(sourcePhoto()); OutputStream out = new FileOutputStream(photo)) {
            // The first write reads from an unbuffered FileInputStream; only the rewrite below
            // reads through the buffer.
            assertTrue(exif.writeTo(in, out));
        }
        ByteArrayOutputStream rewritten = new ByteArrayOutputStream();
        ExifData read = ExifData.fromUri(app.getContentResolver(), Uri.fromFile(photo));
        try (InputStream in = new BufferedInputStream(new FileInputStream(photo))) {
            assertTrue(read.writeTo(in, rewritten));
        }
        // The rewrite has the same length as the file it was read from, so the large segment was
        // passed over without losing or adding bytes, and the result still decodes 400 pixels
        // wide.
        assertEquals(photo.length(), rewritten.size());
        assertEquals(400, BitmapFactory.decodeByteArray(rewritten.toByteArray(), 0, rewritten.size()).getWidth());
    }
}
