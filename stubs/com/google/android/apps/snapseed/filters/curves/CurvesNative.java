// Stand-in for the native curves code. A curve channel (keys 1601..1605: master, red, green, blue,
// luminance) is stored as a serialized CurveListMessage: control points (input, output in 0..1) by
// ascending input, carrying its 256-entry look-up table in the CurveParamsMessage extension; key
// 201 holds the look-up table of the channel shown (key 241).
package com.google.android.apps.snapseed.filters.curves;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import unnamed.CurveDataBuilder;
import unnamed.CurveListMessage;
import unnamed.CurveParamsMessage;
import unnamed.CurvePointMessage;
import unnamed.ExtensionRegistry;
import unnamed.ProtoBuilder;
import unnamed.ProtoMessage;
import unnamed.dhc;

/** Initialises curve channels and evaluates them. */
public final class CurvesNative {

    private static final int FIRST_CHANNEL_KEY = 1601;
    private static final int LOOKUP_TABLE_KEY = 201;
    private static final int SHOWN_CHANNEL_KEY = 241;

    private CurvesNative() {}

    /**
     * Gives a channel without control points the identity curve (0,0)-(1,1) and stores the channel
     * again with the look-up table of its points.
     */
    public static void initCurveParameter(FilterParameter parameter, int channelKey) {
        CurveListMessage curve = read(parameter.getParameterBuffer(channelKey));
        float[] points = new float[curve.entries.size() * 2];
        for (int i = 0; i < curve.entries.size(); i++) {
            CurvePointMessage point = (CurvePointMessage) curve.entries.get(i);
            points[2 * i] = point.inputValue;
            points[2 * i + 1] = point.outputValue;
        }
        if (points.length < 4) {
            points = new float[] {0, 0, 1, 1};
        }
        CurveDataBuilder builder = (CurveDataBuilder) CurveListMessage.DEFAULT_INSTANCE.createBuilder();
        for (int i = 0; i + 1 < points.length; i += 2) {
            builder.addPoint(point(points[i], points[i + 1]));
        }
        ProtoBuilder table = CurveParamsMessage.DEFAULT_INSTANCE.createBuilder();
        table.copyOnWrite();
        ((CurveParamsMessage) table.instance).curveStyle = dhc.copyFrom(lookupTable(points));
        builder.setExtension(CurveParamsMessage.curvesExtension, table.build());
        parameter.setParameterValue(channelKey, ((CurveListMessage) builder.build()).toByteArray());
    }

    /** Evaluates the shown channel into the look-up table (key 201). */
    public static void updateLookupTable(FilterParameter parameter) {
        CurveListMessage curve = read(parameter.getParameterBuffer(
                FIRST_CHANNEL_KEY + parameter.getParameterInteger(SHOWN_CHANNEL_KEY)));
        float[] points = new float[Math.max(4, curve.entries.size() * 2)];
        points[2] = points[3] = 1;
        for (int i = 0; i < curve.entries.size(); i++) {
            CurvePointMessage point = (CurvePointMessage) curve.entries.get(i);
            points[2 * i] = point.inputValue;
            points[2 * i + 1] = point.outputValue;
        }
        parameter.setParameterValue(LOOKUP_TABLE_KEY, lookupTable(points));
    }

    private static CurveListMessage read(byte[] stored) {
        try {
            return stored.length == 0 ? CurveListMessage.DEFAULT_INSTANCE : ProtoMessage.parseFrom(
                    CurveListMessage.DEFAULT_INSTANCE, stored, 0, stored.length, ExtensionRegistry.EMPTY);
        } catch (RuntimeException e) {
            return CurveListMessage.DEFAULT_INSTANCE;
        }
    }

    private static CurvePointMessage point(float input, float output) {
        ProtoBuilder builder = CurvePointMessage.DEFAULT_INSTANCE.createBuilder();
        builder.copyOnWrite();
        CurvePointMessage point = (CurvePointMessage) builder.instance;
        point.channelId = 3;
        point.inputValue = input;
        point.outputValue = output;
        return (CurvePointMessage) builder.build();
    }

    /** Linear interpolation between the control points, pairs of (input, output) by input. */
    private static byte[] lookupTable(float[] points) {
        byte[] table = new byte[256];
        for (int x = 0; x < 256; x++) {
            float input = x / 255f;
            float output = points[1];
            for (int i = 0; i + 1 < points.length; i += 2) {
                if (input >= points[i]) {
                    output = points[i + 1];
                }
                if (i + 3 < points.length && input >= points[i] && input <= points[i + 2]) {
                    float span = points[i + 2] - points[i];
                    output = span <= 0 ? points[i + 3]
                            : points[i + 1] + (points[i + 3] - points[i + 1]) * (input - points[i]) / span;
                    break;
                }
            }
            table[x] = (byte) Math.round(Math.max(0, Math.min(1, output)) * 255);
        }
        return table;
    }
}
