/*
 * Turns an export request into a saved image and reports each stage to one subscriber.
 * subscribeActual unpacks the request holder and runs the synchronous export. It then ends either
 * with a completion status or with an error carrying a result without output uri. The export
 * decodes within a pixel budget taken from the edge limit, renders filters one by one while
 * recycling replaced bitmaps, then shrinks the image to that limit. It encodes to a temporary
 * cache file, patches JPEG EXIF there, and copies the file to its destination. The temporary file
 * is deleted on every path out.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.imageio.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Runs one export request when subscribed, on the subscribing thread: decodes the source, renders
 * the edit list over it one filter at a time, fits it into the size limit and writes it as JPEG
 * (with the EXIF data the request keeps) or PNG. It sends SET_UP, LOAD_SOURCE, APPLY_FILTER per
 * filter and SAVING_OUTPUT, then COMPLETE with the result; a failure ends in an ExportException
 * whose result has no image.
 */
public final class ImageLoadObservable extends RxObservable {
    /** Source EXIF kept with keepExifGpsData, keepExifCameraData, keepExifImageData (as ExifHelper). */
    private static final String[] GPS_TAGS = {
        ExifInterface.TAG_GPS_VERSION_ID, ExifInterface.TAG_GPS_LATITUDE_REF,
        ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF,
        ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF,
        ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_TIMESTAMP, ExifInterface.TAG_GPS_DATESTAMP};
    private static final String[] CAMERA_TAGS = {ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL};
    private static final String[] IMAGE_TAGS = {
        ExifInterface.TAG_FOCAL_LENGTH, ExifInterface.TAG_EXPOSURE_TIME, ExifInterface.TAG_F_NUMBER,
        ExifInterface.TAG_ISO_SPEED_RATINGS};
    /** Source EXIF always kept. */
    private static final String[] DATE_TAGS = {
        ExifInterface.TAG_DATETIME_ORIGINAL, ExifInterface.TAG_DATETIME_DIGITIZED};

    /**
     * The holder's fields are reused: context carries the ExportRequest, request the Context and
     * protoRequest the filter list, all cast in subscribeActual.
     */
    private final ImageLoadRequest request;

    public ImageLoadObservable(ImageLoadRequest request) {
        this.request = request;
    }

    @Override
    protected void subscribeActual(RxObserver observer) {
        Relay relay = start(observer);
        ExportRequest export = (ExportRequest) request.context;
        Uri output;
        // OutOfMemoryError is caught alongside I/O and runtime failures. A source or render too
        // large for memory therefore reports an error instead of propagating.
        try {
            output = export((Context) request.request, export, (List) request.protoRequest, relay);
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            relay.onError(new ExportException(result(export, null), e));
            return;
        }
        // The result with the output uri is sent only after export returned, and onComplete
        // follows it.
        relay.onNext(new CompleteStatus(result(export, output)));
        relay.onComplete();
    }

    private ExportResult result(ExportRequest export, Uri output) {
        ExportResultBuilder builder = ExportResult.builder();
        builder.setOperationId(export.fileIoId);
        builder.setOperationDuration(request.elapsedMillis());
        builder.outputImageUri = output;
        return builder.build();
    }

    private static Uri export(Context context, ExportRequest export, List filters, Relay relay)
            throws IOException {
        ContentResolver resolver = context.getContentResolver();
        relay.onNext(new SetUpStatus(export.sourceImageUri));
        relay.onNext(new LoadSourceStatus());
        int maxEdge = export.outputMaxEdgeLength;
        // A square of the longest edge holds every image that fits the limit.
        int maxPixels = maxEdge > 0 ? (int) Math.min(Integer.MAX_VALUE, (long) maxEdge * maxEdge) : Integer.MAX_VALUE;
        // maxPixels is the edge squared, so 2048 allows 4,194,304 pixels. The long product is
        // clamped, so an edge of 50000 cannot overflow. A narrow image within the budget can still
        // be longer than maxEdge, for example 4000x1000 under 2048; fit() handles that after
        // filtering.
        Bitmap image = decode(resolver, export.sourceImageUri, maxPixels);
        // The extras describe the decoded source once and are not updated when a filter changes
        // the bitmap's size.
        Bundle extras = new Bundle();
        extras.putString("source_uri", export.sourceImageUri.toString());
        extras.putInt("source_image_width", image.getWidth());
        extras.putInt("source_image_height", image.getHeight());
        int count = filters.size();
        for (int i = 0; i < count; i++) {
            FilterParameter filter = (FilterParameter) filters.get(i);
            // Progress is the share of filters done before this one: with 4 filters it reports 0,
            // 0.25, 0.5 and 0.75.
            relay.onNext(new ApplyFilterStatus(filter.getFilterType(), i / (float) count));
            Bitmap rendered = FilterEngine.instance.apply(image, extras, Collections.singletonList(filter), 1);
            // The previous bitmap is recycled only when the engine returned a different one, so
            // the bitmap still in use is never freed.
            if (rendered != image) {
                image.recycle();
                image = rendered;
            }
        }
        image = fit(image, maxEdge);

        boolean png = isPng(resolver, export);
        // Encoding goes to a cache file first, so EXIF can be rewritten in place before the bytes
        // reach their destination. The finally block removes it whether saving succeeded or threw.
        File temp = File.createTempFile("export", png ? ".png" : ".jpg", context.getCacheDir());
        try {
            try (OutputStream out = new FileOutputStream(temp)) {
                // The compression rate is the JPEG quality, capped at 100, and 0 or less means
                // 100. PNG encoding ignores quality.
                int quality = export.outputCompressionRate > 0 ? Math.min(100, export.outputCompressionRate) : 100;
                // A failed encode becomes an IOException and so an error for the subscriber.
                if (!image.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, out)) {
                    throw new IOException("Could not encode the image");
                }
            }
            if (!png) {
                writeExif(resolver, export, temp, image.getWidth(), image.getHeight());
            }
            // The millisecond part keeps exports started within the same second from sharing a
            // name.
            String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date())
                    + (png ? ".png" : ".jpg");
            return save(context, export, temp, name, png ? "image/png" : "image/jpeg", relay);
        } finally {
            temp.delete();
        }
    }

    /** The source upright (EXIF orientation applied) within maxPixels; JPEG or any decodable image. */
    private static Bitmap decode(ContentResolver resolver, Uri uri, int maxPixels) throws IOException {
        // Tag 274 is the EXIF orientation. A source with no EXIF data or no such tag is loaded as
        // orientation 1, the normal one.
        ExifData exif = ExifData.fromUri(resolver, uri);
        Integer orientation = exif != null ? exif.getInteger((short) 274) : null;
        Bitmap bitmap;
        try (InputStream in = open(resolver, uri)) {
            bitmap = new ImageLoader().load(in, orientation != null ? orientation : 1, maxPixels);
        }
        // This fallback runs when the loader yields nothing. A bounds-only pass reads the size,
        // then a subsampled decode stays within maxPixels. Each pass opens a new stream because a
        // decode consumes it. This path does not apply the EXIF orientation.
        if (bitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = open(resolver, uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = ImageLoader.sampleSize(options.outWidth, options.outHeight, maxPixels);
            try (InputStream in = open(resolver, uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        }
        if (bitmap == null) {
            throw new IOException("Could not decode " + uri);
        }
        return bitmap;
    }

    /**
     * openInputStream may return null; turning that into an IOException gives callers a single
     * failure type.
     */
    private static InputStream open(ContentResolver resolver, Uri uri) throws IOException {
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("Could not open " + uri);
        }
        return in;
    }

    /** The image scaled down so that its longest side is at most maxEdge (0: no limit). */
    private static Bitmap fit(Bitmap image, int maxEdge) {
        int longest = Math.max(image.getWidth(), image.getHeight());
        if (maxEdge <= 0 || longest <= maxEdge) {
            return image;
        }
        // For example, 4000x3000 with maxEdge 2048 gives scale 0.512 and a 2048x1536 result.
        float scale = maxEdge / (float) longest;
        // The lower bound of 1 keeps a very thin image from rounding a side to zero.
        Bitmap scaled = Bitmap.createScaledBitmap(image, Math.max(1, Math.round(image.getWidth() * scale)),
                Math.max(1, Math.round(image.getHeight() * scale)), true);
        if (scaled != image) {
            image.recycle();
        }
        return scaled;
    }

    /**
     * PNG when the chosen output is a PNG document, JPEG when it is a JPEG one; otherwise the
     * compression setting decides, its 0 meaning lossless PNG.
     */
    private static boolean isPng(ContentResolver resolver, ExportRequest export) {
        Uri output = export.outputImageUri;
        if (output != null) {
            // For file uris the path's extension alone decides. For other uris the resolver's mime
            // type decides, and the extension counts only when the resolver reports none. A type
            // or extension that is neither PNG nor JPEG falls through to the compression rate.
            String type = "file".equals(output.getScheme()) ? null : resolver.getType(output);
            String path = output.getPath() == null ? "" : output.getPath().toLowerCase(Locale.US);
            if ("image/png".equals(type) || (type == null && path.endsWith(".png"))) {
                return true;
            }
            if ("image/jpeg".equals(type) || (type == null && (path.endsWith(".jpg") || path.endsWith(".jpeg")))) {
                return false;
            }
        }
        // Only a rate of exactly 0 selects PNG; any other value, negative ones included, selects
        // JPEG.
        return export.outputCompressionRate == 0;
    }

    /**
     * Copies the source's EXIF data that the request keeps into the JPEG file and marks it upright
     * at its new size. A source without readable EXIF data leaves only those marks.
     */
    private static void writeExif(ContentResolver resolver, ExportRequest export, File jpeg, int width, int height) {
        try {
            // The target reads the freshly encoded file, and the source is reopened from its uri
            // for a second read.
            ExifInterface target = new ExifInterface(jpeg.getPath());
            try (InputStream in = open(resolver, export.sourceImageUri)) {
                ExifInterface source = new ExifInterface(in);
                copy(source, target, DATE_TAGS);
                if (export.keepExifGpsData) {
                    copy(source, target, GPS_TAGS);
                }
                if (export.keepExifCameraData) {
                    copy(source, target, CAMERA_TAGS);
                }
                if (export.keepExifImageData) {
                    copy(source, target, IMAGE_TAGS);
                }
            } catch (IOException e) {
                // No EXIF data to carry over.
            }
            // These marks are set after the copies and whether or not the source could be read.
            // The time uses EXIF's colon format in the device's default time zone.
            target.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
            target.setAttribute(ExifInterface.TAG_DATETIME,
                    new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).format(new Date()));
            target.setAttribute(ExifInterface.TAG_PIXEL_X_DIMENSION, String.valueOf(width));
            target.setAttribute(ExifInterface.TAG_PIXEL_Y_DIMENSION, String.valueOf(height));
            // saveAttributes rewrites the temporary file. A failure here is swallowed by the outer
            // catch, and export goes on with that file.
            target.saveAttributes();
        } catch (IOException e) {
            // The image is kept without EXIF data.
        }
    }

    private static void copy(ExifInterface source, ExifInterface target, String[] tags) {
        for (String tag : tags) {
            String value = source.getAttribute(tag);
            // Tags absent from the source are skipped, not cleared in the target.
            if (value != null) {
                target.setAttribute(tag, value);
            }
        }
    }

    /**
     * Writes the encoded file to its place: the export cache, the uri the user chose, or else the
     * pictures folder named by the request (through the media store from Android 10 on).
     */
    private static Uri save(Context context, ExportRequest export, File encoded, String name, String mimeType,
            Relay relay) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        // The destinations are tried in a fixed order: the cache directory flag wins over a chosen
        // uri, then the media store, then the public pictures folder.
        if (export.forceUseCacheDirectory) {
            File dir = ExportRequest.getExportCacheDirectory(context);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Could not create " + dir);
            }
            File file = new File(dir, name);
            // The status names the destination before the copy starts, so a failed copy still
            // follows a saving status.
            relay.onNext(new SavingOutputStatus(Uri.fromFile(file)));
            copy(encoded, new FileOutputStream(file));
            return Uri.fromFile(file);
        }
        if (export.outputImageUri != null) {
            relay.onNext(new SavingOutputStatus(export.outputImageUri));
            // Mode "wt" truncates the target, so a shorter image leaves no trailing bytes of an
            // older file.
            copy(encoded, openOutput(resolver, export.outputImageUri));
            return export.outputImageUri;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/" + export.defaultOutputDirectory);
            // A pending entry stays hidden from other apps until its bytes are written. It is
            // cleared below, and a failed copy deletes the row so no empty entry is left.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            Uri uri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
            if (uri == null) {
                throw new IOException("The media store took no new image");
            }
            relay.onNext(new SavingOutputStatus(uri));
            try {
                copy(encoded, openOutput(resolver, uri));
            } catch (IOException e) {
                resolver.delete(uri, null, null);
                throw e;
            }
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(uri, values, null, null);
            return uri;
        }
        // Before Android 10 the file is written directly into a subfolder of the public pictures
        // directory.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                export.defaultOutputDirectory);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Could not create " + dir);
        }
        File file = new File(dir, name);
        relay.onNext(new SavingOutputStatus(Uri.fromFile(file)));
        copy(encoded, new FileOutputStream(file));
        // The media scanner is asked to index the new file unless the request opts out.
        if (!export.forceNoMediaDbUpdate) {
            MediaScannerConnection.scanFile(context, new String[] {file.getPath()}, new String[] {mimeType}, null);
        }
        return Uri.fromFile(file);
    }

    private static OutputStream openOutput(ContentResolver resolver, Uri uri) throws IOException {
        OutputStream out = resolver.openOutputStream(uri, "wt");
        if (out == null) {
            throw new IOException("Could not open " + uri);
        }
        return out;
    }

    /** Copies the file into out and closes out. */
    private static void copy(File file, OutputStream out) throws IOException {
        // Both streams close even when a read or write fails. The loop stops when read returns -1
        // at end of file.
        try (InputStream in = new FileInputStream(file); OutputStream target = out) {
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                target.write(buffer, 0, n);
            }
        }
    }
}
