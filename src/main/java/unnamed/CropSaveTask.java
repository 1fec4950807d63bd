/*
 * Crops a bitmap in the background, writes it to an output URI and builds the result Intent that
 * the owning CropTaskFragment passes on. doInBackground reads its options from the extras of the
 * host activity's intent: an optional downscaled thumbnail, an optional output size, an optional
 * wallpaper update, the output format, and for JPEG a metadata copy from the source image.
 * onPostExecute then hands the Intent to the fragment's listener or stores it in the fragment. A
 * null result stands for a failure along the way.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CropSaveTask extends AsyncTask {
    final CropTaskFragment fragment;
    private final Uri sourceUri;
    private final android.content.Context appContext;
    private final android.net.Uri outputUri;
    /**
     * Full-size image: it is the source of the crop and of the thumbnail, and its size is written
     * into the JPEG metadata.
     */
    private final android.graphics.Bitmap bitmap;
    private final android.graphics.RectF cropRect;

    public CropSaveTask(CropTaskFragment fragment, android.content.Context context, android.graphics.Bitmap bitmap, android.graphics.RectF cropRect, android.net.Uri sourceUri, android.net.Uri outputUri) {
        super();
        this.fragment = fragment;
        this.appContext = context.getApplicationContext();
        this.bitmap = bitmap;
        this.cropRect = cropRect;
        this.sourceUri = sourceUri;
        this.outputUri = outputUri;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Void[] unusedParams = (Void[]) params;
        Intent intent = new Intent();
        // With no extras every option keeps its default: no thumbnail, no resize, no wallpaper,
        // JPEG output.
        Bundle extras = this.fragment.getHostActivity().getIntent().getExtras();
        boolean scaleUp = false;
        OutputStream stream = null;
        if (extras != null && extras.getBoolean("return-data")) {
            Bitmap source = this.bitmap;
            Checks.checkArgument(source != null && source.getWidth() > 0 && source.getHeight() > 0);
            // Example: a 1000x1000 bitmap has 1,000,000 pixels; the loop runs twice (250,000, then
            // 62,500), so shift is 2 and the thumbnail is 250x250.
            int pixels = source.getWidth() * source.getHeight();
            int shift = 0;
            // Halve both sides until the returned thumbnail holds at most 200000 pixels
            while (pixels > 200000) {
                shift++;
                pixels >>= 2;
            }
            // The same shift on both sides keeps the aspect ratio, apart from integer truncation.
            Bitmap thumbnail = Bitmap.createScaledBitmap(source, source.getWidth() >> shift, source.getHeight() >> shift, true);
            if (thumbnail == null) {
                return null;
            }
            intent.putExtra("data", thumbnail);
        }
        Bitmap original = this.bitmap;
        RectF rect = this.cropRect;
        // Stays null unless the rectangle is non-empty and lies within 0 to 1 on both axes; a null
        // crop ends the task with a null result.
        Bitmap cropped;
        // The crop rectangle holds fractions of the bitmap size
        if (!(rect.left < 0.0F) && !(rect.right <= rect.left) && rect.right <= 1.0F && !(rect.top < 0.0F)
                && !(rect.bottom <= rect.top) && rect.bottom <= 1.0F) {
            int fullWidth = original.getWidth();
            int fullHeight = original.getHeight();
            // Example: rect (0.25, 0.1, 0.75, 0.6) on an 800x600 bitmap gives left 200, top 60 and
            // a 400x300 region.
            int left = Math.round(rect.left * (float) fullWidth);
            int top = Math.round(rect.top * (float) fullHeight);
            int cropWidth = Math.round(rect.width() * (float) fullWidth);
            int cropHeight = Math.round(rect.height() * (float) fullHeight);
            // The Math.min terms trim any rounding overshoot so the region never runs past the
            // bitmap's right or bottom edge.
            cropped = Bitmap.createBitmap(original, left, top, Math.min(cropWidth, fullWidth - left),
                    Math.min(cropHeight, fullHeight - top));
        } else {
            cropped = null;
        }
        if (cropped == null) {
            return null;
        }
        int width = cropped.getWidth();
        int height = cropped.getHeight();
        if (extras != null && extras.containsKey("outputX") && extras.containsKey("outputY")) {
            int outputX = extras.getInt("outputX");
            int outputY = extras.getInt("outputY");
            // Enlarging needs scale to be true (its default) and scaleUpIfNeeded to be true
            // (default false).
            if (extras.getBoolean("scale", true) && extras.getBoolean("scaleUpIfNeeded", false)) {
                scaleUp = true;
            }
            // Each axis is set on its own: without scale-up a 400x300 crop asked for 800x200
            // becomes 400x200; with scale-up it becomes 800x200.
            cropped = Bitmap.createScaledBitmap(cropped, outputX <= width || scaleUp ? outputX : width,
                    outputY <= height || scaleUp ? outputY : height, true);
        }
        Context context = this.appContext;
        // Only the key's presence counts, and a failed wallpaper update returns null before
        // anything is written to the output URI.
        if (extras != null && extras.containsKey("set-as-wallpaper")) {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            if (wallpaperManager == null || cropped == null) {
                return null;
            }
            try {
                wallpaperManager.setBitmap(cropped);
            } catch (IOException e) {
                return null;
            }
        }
        ContentResolver resolver = this.appContext.getContentResolver();
        Intent result = intent;
        try {
            stream = resolver.openOutputStream(this.outputUri);
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            if (extras != null && extras.containsKey("outputFormat")) {
                // Matched case-insensitively; any name other than png or webp keeps JPEG.
                String formatName = extras.getString("outputFormat").toLowerCase();
                if ("png".equals(formatName)) {
                    format = Bitmap.CompressFormat.PNG;
                } else if ("webp".equals(formatName)) {
                    format = Bitmap.CompressFormat.WEBP;
                }
            }
            cropped.compress(format, 95, stream);
            intent.setData(this.outputUri);
            if (format == Bitmap.CompressFormat.JPEG) {
                // Only JPEG output receives metadata, read from the source image, with a missing
                // orientation tag taken as 1.
                ExifData exif = ExifData.fromUri(resolver, this.sourceUri);
                if (exif != null) {
                    // Tag 274 is the EXIF orientation
                    Integer orientationTag = exif.getInteger((short) 274);
                    int orientation = orientationTag != null ? orientationTag.intValue() : 1;
                    UpdateMetaDataRequestBuilder builder = UpdateMetaDataRequest.builder();
                    // The metadata records the uncropped bitmap's size, not the crop's.
                    builder.setActualWidth(original.getWidth());
                    builder.setActualHeight(original.getHeight());
                    builder.setOrientation(orientation);
                    ExifData updated = ExifHelper.writeImageMetadata(exif, builder.build());
                    // The output URI's path is opened as a plain file; if it can't be opened that
                    // way, the IOException handler below skips the rewrite.
                    String path = this.outputUri.getPath();
                    BufferedInputStream input = null;
                    FileOutputStream output = null;
                    try {
                        File file = new File(path);
                        input = new BufferedInputStream(new FileInputStream(file));
                        // The rewritten image goes to a sibling file ending in .~~~, which
                        // replaces the output only when writeTo returns true.
                        File tempFile = new File(path + ".~~~");
                        output = new FileOutputStream(tempFile);
                        boolean written = updated.writeTo(input, output);
                        input.close();
                        output.close();
                        if (written) {
                            tempFile.renameTo(file);
                        }
                    } catch (IOException e) {
                        // The image stays saved without the updated metadata
                    } finally {
                        closeQuietly(input);
                        closeQuietly(output);
                    }
                }
            }
        } catch (FileNotFoundException e) {
            // No Intent is returned even if a wallpaper was already set.
            result = null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    result = null;
                }
            }
        }
        return result;
    }

    /**
     * Swallows close failures so cleanup can't change the outcome already chosen.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // Nothing more can be done here
            }
        }
    }

    /**
     * Runs on the main thread. With a listener attached, the Intent, possibly null, goes straight
     * to it; otherwise it is parked in the fragment for setListener to deliver.
     */
    @Override
    protected final void onPostExecute(Object result)
    {
        android.content.Intent intent = ((android.content.Intent) result);

        super.onPostExecute(intent);
        CropTaskFragment fragment = this.fragment;
        ButtonHolder listener = fragment.listener;
        if (listener != null) {
            listener.onCropResult(intent);
        } else {
            fragment.result = intent;
        }
    }
}
