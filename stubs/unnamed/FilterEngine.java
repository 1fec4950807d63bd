// Stand-in for the native render engine: applying a filter list returns a plain copy of the input
// bitmap, scaled down by the sample factor asked for. A RAW source is rendered plainly from its
// file's uncompressed 8-bit samples, else as plain grey; no demosaicing.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Applies filter lists to bitmaps, one render at a time per engine lock. */
public final class FilterEngine {

    public static final FilterEngine instance = new FilterEngine();

    public final Object lock = new Object();

    public FilterEngine() {}

    /**
     * Renders the filters over the image. params holds the source image extras; sampleSize 1 keeps
     * the size, 2 halves each side and so on.
     */
    public Bitmap apply(Bitmap image, Bundle params, List filters, int sampleSize) {
        synchronized (lock) {
            int width = Math.max(1, image.getWidth() / Math.max(1, sampleSize));
            int height = Math.max(1, image.getHeight() / Math.max(1, sampleSize));
            if (width == image.getWidth() && height == image.getHeight()) {
                return image.copy(Bitmap.Config.ARGB_8888, false);
            }
            return Bitmap.createScaledBitmap(image, width, height, true);
        }
    }

    /**
     * Renders the RAW source of the extras ("source_uri") at its initial size: the TIFF first IFD's
     * uncompressed 8-bit grey or RGB samples, scaled to that size, where the file has them; else a
     * plain grey image.
     */
    public Bitmap renderRaw(Context context, Bundle extras) throws ActionException {
        int width = Math.max(1, extras.getInt("initial_width"));
        int height = Math.max(1, extras.getInt("initial_height"));
        Bitmap samples;
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(extras.getString("source_uri")))) {
            samples = samples(ByteBuffer.wrap(in.readAllBytes()));
        } catch (IOException | RuntimeException e) {
            throw new ActionException();
        }
        if (samples == null) {
            Bitmap grey = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            grey.eraseColor(Color.GRAY);
            return grey;
        }
        return Bitmap.createScaledBitmap(samples, width, height, true);
    }

    /** The first IFD's uncompressed 8-bit samples (1 a pixel: grey, 3 or more: RGB), or null. */
    private static Bitmap samples(ByteBuffer tiff) {
        try {
            tiff.order(tiff.getShort(0) == 0x4949 ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
            int ifd = tiff.getInt(4);
            Map<Integer, int[]> tags = new HashMap<>();
            for (int i = 0; i < (tiff.getShort(ifd) & 0xffff); i++) {
                int entry = ifd + 2 + 12 * i;
                int type = tiff.getShort(entry + 2);
                if (type != 3 && type != 4) {
                    continue;
                }
                int[] values = new int[tiff.getInt(entry + 4)];
                int at = values.length * (type == 3 ? 2 : 4) > 4 ? tiff.getInt(entry + 8) : entry + 8;
                for (int k = 0; k < values.length; k++) {
                    values[k] = type == 3 ? tiff.getShort(at + 2 * k) & 0xffff : tiff.getInt(at + 4 * k);
                }
                tags.put(tiff.getShort(entry) & 0xffff, values);
            }
            int width = first(tags, 256, 0);
            int height = first(tags, 257, 0);
            int channels = first(tags, 277, 1);
            int rows = first(tags, 278, height);
            int[] strips = tags.get(273);
            if (strips == null || first(tags, 258, 1) != 8 || first(tags, 259, 1) != 1 || channels == 2) {
                return null;
            }
            rows = rows <= 0 || rows > height ? height : rows;
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int row = strips[y / rows] + (y % rows) * width * channels;
                for (int x = 0; x < width; x++) {
                    int at = row + x * channels;
                    int red = tiff.get(at) & 0xff;
                    pixels[y * width + x] = channels == 1 ? Color.rgb(red, red, red)
                            : Color.rgb(red, tiff.get(at + 1) & 0xff, tiff.get(at + 2) & 0xff);
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int first(Map<Integer, int[]> tags, int tag, int otherwise) {
        int[] values = tags.get(tag);
        return values != null && values.length > 0 ? values[0] : otherwise;
    }
}
