/*
 * Builds PathInterpolator instances from a path or from Bezier control points, and moves RGB
 * colors in and out of a FilterParameter. Each color is kept as three float parameters from 0 to
 * 1, red then green then blue, in ids 2302 to 2304 or 2305 to 2307. Writes divide each channel by
 * 255, and reads multiply by 255 and round. Alpha is never stored, and reads return colors with
 * alpha 255.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

/**
 * Helpers for path interpolators and for RGB colors stored in filter parameters.
 */
public final class InterpolatorColorHelper {
    /**
     * Creates an interpolator from a custom path.
     */
    public static Interpolator createPathInterpolator(Path path) {
        return new PathInterpolator(path);
    }

    static Interpolator createQuadInterpolator(float controlX, float controlY) {
        // One control point gives a quadratic Bezier curve running from (0, 0) to (1, 1).
        return new PathInterpolator(controlX, controlY);
    }

    public static Interpolator create(float controlX1, float controlY1,
                                                float controlX2, float controlY2) {
        // Two control points give a cubic Bezier curve running from (0, 0) to (1, 1).
        return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
    }

    /**
     * Reads the color stored in parameters 2305-2307 as an RGB integer.
     */
    public static int readColorFromHigh(FilterParameter parameters) {
        // Each channel is read separately; a stored 0.5 becomes round(127.5) = 128.
        return Color.rgb(
                toByteChannel(parameters, 2305),
                toByteChannel(parameters, 2306),
                toByteChannel(parameters, 2307));
    }

    /**
     * Reads the color stored in parameters 2302-2304 as an RGB integer.
     */
    public static int readColorFromLow(FilterParameter parameters) {
        return Color.rgb(
                toByteChannel(parameters, 2302),
                toByteChannel(parameters, 2303),
                toByteChannel(parameters, 2304));
    }

    public static void writeColorHigh(FilterParameter parameters, int color) {
        // Only red, green and blue are written, so any alpha in color is lost.
        parameters.setParameterFloat(
                2305,
                toUnitFloat(Color.red(color)));
        parameters.setParameterFloat(
                2306,
                toUnitFloat(Color.green(color)));
        parameters.setParameterFloat(
                2307,
                toUnitFloat(Color.blue(color)));
    }

    public static void writeColorLow(FilterParameter parameters, int color) {
        parameters.setParameterFloat(
                2302,
                toUnitFloat(Color.red(color)));
        parameters.setParameterFloat(
                2303,
                toUnitFloat(Color.green(color)));
        parameters.setParameterFloat(
                2304,
                toUnitFloat(Color.blue(color)));
    }

    /**
     * Converts a 0-255 channel to a 0-1 float.
     */
    private static float toUnitFloat(int channel) {
        // Float division keeps the fraction: 128 becomes about 0.502, and reading it back rounds
        // 0.502 × 255 to 128 again.
        return channel / 255.0f;
    }

    /**
     * Reads a 0-1 parameter as a 0-255 channel.
     */
    private static int toByteChannel(FilterParameter parameters, int parameter) {
        return Math.round(parameters.getParameterFloat(parameter) * 255.0f);
    }
}
