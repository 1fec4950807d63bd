// Stand-in for the JNI entry of the native image engine. No native code runs: the helper
// functions compute plain results from their inputs and write them into the parameters found by
// handle (NativeFilterParameter).
package com.google.android.libraries.snapseed.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.apps.snapseed.filters.curves.CurvesNative;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.LoadedImage;

/** Engine set-up, compare mode and the white balance, auto tune and preprocessing helpers. */
public final class NativeCore {

    public static final NativeCore INSTANCE = new NativeCore();

    private static volatile boolean cancelPreprocess;
    private static final AtomicLong NEXT_IMAGE = new AtomicLong(1);
    private static final Map<Long, LoadedImage> IMAGES = new ConcurrentHashMap<>();

    /** The image of the open editing session, or null. */
    public volatile LoadedImage loadedImage;
    private volatile boolean compare;
    private Context context;

    private NativeCore() {}

    public void setUpContext(Context context) {
        this.context = context;
    }

    /** While set, previews show the image without the filter being edited. */
    public void setCompare(boolean compare) {
        this.compare = compare;
    }

    public boolean isCompare() {
        return compare;
    }

    public long createImageHandle(byte[] primaryData, byte[] auxiliaryData) {
        long handle = NEXT_IMAGE.getAndIncrement();
        IMAGES.clear();
        IMAGES.put(handle, new LoadedImage(primaryData, auxiliaryData));
        return handle;
    }

    public static void setCancelPreprocess(boolean cancel) {
        cancelPreprocess = cancel;
    }

    /**
     * Prepares the parameter for the image: curves get the look-up table of their shown channel.
     * Returns 0 when done, 1 when cancelled and -1 for an unknown parameter or image.
     */
    public static int preprocessFilter(long parameterHandle, long imageHandle) {
        NativeFilterParameter parameter = NativeFilterParameter.forHandle(parameterHandle);
        if (parameter == null || !IMAGES.containsKey(imageHandle)) {
            return -1;
        }
        if (cancelPreprocess) {
            return 1;
        }
        if (parameter.getFilterType() == 120) {
            CurvesNative.updateLookupTable(parameter);
        }
        return 0;
    }

    /** Temperature and tint (keys 33, 34, -100..100) from a point of the 0..1 pad. */
    public static void calculateTemperatureAndTintFromXY(long handle, float x, float y) {
        NativeFilterParameter parameter = NativeFilterParameter.forHandle(handle);
        if (parameter == null) {
            return;
        }
        setWhiteBalance(parameter, (x - 0.5f) * 200f, (0.5f - y) * 200f);
    }

    /** Temperature and tint that make the given color neutral gray. */
    public static void getWhiteBalanceFromRgb(int color, long handle) {
        NativeFilterParameter parameter = NativeFilterParameter.forHandle(handle);
        if (parameter == null) {
            return;
        }
        float red = Color.red(color);
        float green = Color.green(color);
        float blue = Color.blue(color);
        setWhiteBalance(parameter, (blue - red) / 255f * 100f, ((red + blue) / 2f - green) / 255f * 100f);
    }

    /** RAW automatic white balance: temperature and tint go back to the camera's values. */
    public static void computeRawAutomaticWhiteBalanceFactors(long handle) {
        NativeFilterParameter parameter = NativeFilterParameter.forHandle(handle);
        if (parameter == null) {
            return;
        }
        parameter.setParameterFloat(33, parameter.getParameterFloat(36));
        parameter.setParameterFloat(34, parameter.getParameterFloat(37));
    }

    /**
     * Suggested tune adjustments (-0.5..0.5, scaled by 100 by the caller) from the luminance of the
     * image: brightness, ambiance, contrast, saturation, highlights, warmth, unused, shadows.
     */
    public static float[] calculateAutoTune(Bitmap bitmap) {
        int stepX = Math.max(1, bitmap.getWidth() / 64);
        int stepY = Math.max(1, bitmap.getHeight() / 64);
        double sum = 0;
        double sumSquares = 0;
        double warm = 0;
        int dark = 0;
        int bright = 0;
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y += stepY) {
            for (int x = 0; x < bitmap.getWidth(); x += stepX) {
                int pixel = bitmap.getPixel(x, y);
                double luma = (0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel)) / 255.0;
                sum += luma;
                sumSquares += luma * luma;
                warm += (Color.blue(pixel) - Color.red(pixel)) / 255.0;
                dark += luma < 0.1 ? 1 : 0;
                bright += luma > 0.9 ? 1 : 0;
                count++;
            }
        }
        double mean = sum / count;
        double deviation = Math.sqrt(Math.max(0, sumSquares / count - mean * mean));
        float[] result = new float[8];
        result[0] = clamp(0.5 - mean);
        result[1] = clamp(0.25 - deviation) / 2f;
        result[2] = clamp(0.25 - deviation);
        result[4] = -clamp((double) bright / count);
        result[5] = clamp(warm / count);
        result[7] = clamp((double) dark / count);
        return result;
    }

    private static void setWhiteBalance(NativeFilterParameter parameter, float temperature, float tint) {
        parameter.setNumericValueAndClamp(33, temperature);
        parameter.setNumericValueAndClamp(34, tint);
        parameter.setParameterFloat(2603, 1f + temperature / 200f);
        parameter.setParameterFloat(2604, 1f - tint / 200f);
        parameter.setParameterFloat(2605, 1f - temperature / 200f);
    }

    private static float clamp(double value) {
        return (float) Math.max(-0.5, Math.min(0.5, value));
    }
}
