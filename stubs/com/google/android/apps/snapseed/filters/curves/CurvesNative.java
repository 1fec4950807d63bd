// Stand-in for the native curves code. A curve channel (keys 1601..1605: master, red, green, blue,
// luminance) is stored as control points, unsigned byte pairs (input, output) by ascending input;
// key 201 holds the 256-entry look-up table of the channel shown (key 241).
package com.google.android.apps.snapseed.filters.curves;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

/** Initialises curve channels and evaluates them. */
public final class CurvesNative {

    private static final int FIRST_CHANNEL_KEY = 1601;
    private static final int LOOKUP_TABLE_KEY = 201;
    private static final int SHOWN_CHANNEL_KEY = 241;

    private CurvesNative() {}

    /** Gives a channel without control points the identity curve (0,0)-(255,255). */
    public static void initCurveParameter(FilterParameter parameter, int channelKey) {
        if (parameter.getParameterBuffer(channelKey).length < 4) {
            parameter.setParameterValue(channelKey, new byte[] {0, 0, (byte) 255, (byte) 255});
        }
    }

    /** Evaluates the shown channel into the look-up table (key 201). */
    public static void updateLookupTable(FilterParameter parameter) {
        int channelKey = FIRST_CHANNEL_KEY + parameter.getParameterInteger(SHOWN_CHANNEL_KEY);
        initCurveParameter(parameter, channelKey);
        byte[] points = parameter.getParameterBuffer(channelKey);
        byte[] table = new byte[256];
        for (int x = 0; x < 256; x++) {
            table[x] = (byte) evaluate(points, x);
        }
        parameter.setParameterValue(LOOKUP_TABLE_KEY, table);
    }

    /** Linear interpolation between the control points around x. */
    private static int evaluate(byte[] points, int x) {
        int previousX = points[0] & 0xFF;
        int previousY = points[1] & 0xFF;
        if (x <= previousX) {
            return previousY;
        }
        for (int i = 2; i + 1 < points.length; i += 2) {
            int nextX = points[i] & 0xFF;
            int nextY = points[i + 1] & 0xFF;
            if (x <= nextX) {
                return nextX == previousX ? nextY
                        : Math.round(previousY + (nextY - previousY) * (float) (x - previousX) / (nextX - previousX));
            }
            previousX = nextX;
            previousY = nextY;
        }
        return previousY;
    }
}
