package com.google.android.libraries.snapseed.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.StreamSource;

/** Bitmap helpers: decoding to a pixel budget, fitting sizes, center crops and JPEG files. */
public final class BitmapHelper {

    private BitmapHelper() {}

    /** An ARGB_8888 copy of the bitmap. */
    public static Bitmap copyAsArgb8888(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /**
     * Decodes any image format the platform reads, sampled down to at most maxPixels, and writes
     * its source size and mime type into extras. Null when it cannot be decoded.
     */
    public static Bitmap decodeSampled(StreamSource source, int maxPixels, Bundle extras) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = source.openStream()) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inSampleSize = 1;
            while ((long) bounds.outWidth * bounds.outHeight
                    / ((long) options.inSampleSize * options.inSampleSize) > Math.max(1, maxPixels)) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = source.openStream()) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap != null) {
                extras.putInt("source_image_width", bounds.outWidth);
                extras.putInt("source_image_height", bounds.outHeight);
                extras.putString("mime_type", bounds.outMimeType);
            }
            return bitmap;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The largest size with the aspect of width x height that fits maxWidth x maxHeight. */
    public static Point fitSize(int width, int height, int maxWidth, int maxHeight) {
        Point size = new Point();
        fitSizeInto(width, height, maxWidth, maxHeight, size);
        return size;
    }

    /** The size with the aspect of width x height scaled down to at most maxPixels pixels. */
    public static Point scaleToPixelCount(int width, int height, int maxPixels, Point out) {
        Point size = out != null ? out : new Point();
        double scale = Math.min(1.0, Math.sqrt((double) maxPixels / Math.max(1L, (long) width * height)));
        size.set(Math.max(1, (int) Math.round(width * scale)), Math.max(1, (int) Math.round(height * scale)));
        return size;
    }

    /** Writes into out the size of {@link #fitSize}. */
    public static void fitSizeInto(int width, int height, int maxWidth, int maxHeight, Point out) {
        float scale = Math.min((float) maxWidth / Math.max(1, width), (float) maxHeight / Math.max(1, height));
        out.set(Math.round(width * scale), Math.round(height * scale));
    }

    /** Writes the bitmap as a JPEG file; false when it cannot be written. */
    public static boolean saveJpeg(Bitmap bitmap, String path, int quality) {
        try (OutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Scales the bitmap to cover width x height and crops the middle. A positive ringWidth draws a
     * frame of that width in ringColor along the edges; cornerRadius is not used for square crops.
     */
    public static Bitmap createCenterCropBitmap(Bitmap bitmap, int width, int height, int cornerRadius,
            int ringWidth, int ringColor) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - bitmap.getWidth() * scale) / 2f, (height - bitmap.getHeight() * scale) / 2f);
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        if (ringWidth > 0) {
            Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
            ring.setStyle(Paint.Style.STROKE);
            ring.setStrokeWidth(ringWidth);
            ring.setColor(ringColor);
            float inset = ringWidth / 2f;
            canvas.drawRect(inset, inset, width - inset, height - inset, ring);
        }
        return result;
    }
}
