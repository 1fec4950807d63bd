package com.google.android.libraries.snapseed.imageio;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * JPEG decoder: decodes a JPEG stream down to a pixel budget and turns it upright by its EXIF
 * orientation. Other formats give null, so callers fall back to a generic decoder.
 */
public final class ImageLoader {

    /** Size of the last decoded image before scaling, after orientation. */
    public int originalWidth;
    public int originalHeight;

    public ImageLoader() {}

    /**
     * The power-of-two decode step for a width x height image: halved only while the halved
     * image still holds maxPixels, so scaling down to maxPixels never has to scale up.
     */
    public static int sampleSize(int width, int height, int maxPixels) {
        int sampleSize = 1;
        long pixels = (long) width * height;
        while (pixels / ((long) sampleSize * sampleSize * 4) >= Math.max(1, maxPixels)) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * @param orientation EXIF orientation 1..8 (1 is upright)
     * @param maxPixels most pixels the result may have
     * @return an ARGB_8888 bitmap, or null when the stream is not a decodable JPEG
     */
    public Bitmap load(InputStream stream, int orientation, int maxPixels) throws IOException {
        byte[] data = readAll(stream);
        if (data.length < 3 || (data[0] & 0xFF) != 0xFF || (data[1] & 0xFF) != 0xD8) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        boolean swapsSides = orientation >= 5 && orientation <= 8;
        originalWidth = swapsSides ? bounds.outHeight : bounds.outWidth;
        originalHeight = swapsSides ? bounds.outWidth : bounds.outHeight;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, maxPixels);
        Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (decoded == null) {
            return null;
        }
        Matrix matrix = orientationMatrix(orientation);
        float scale = (float) Math.min(1.0, Math.sqrt((double) maxPixels / ((long) decoded.getWidth() * decoded.getHeight())));
        matrix.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        return result.getConfig() == Bitmap.Config.ARGB_8888 ? result : result.copy(Bitmap.Config.ARGB_8888, false);
    }

    /** The transform that shows an image stored with the EXIF orientation upright. */
    private static Matrix orientationMatrix(int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case 2:
                matrix.setScale(-1, 1);
                break;
            case 3:
                matrix.setRotate(180);
                break;
            case 4:
                matrix.setScale(1, -1);
                break;
            case 5:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case 6:
                matrix.setRotate(90);
                break;
            case 7:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case 8:
                matrix.setRotate(-90);
                break;
            default:
                break;
        }
        return matrix;
    }

    private static byte[] readAll(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[64 * 1024];
        for (int read; (read = stream.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
