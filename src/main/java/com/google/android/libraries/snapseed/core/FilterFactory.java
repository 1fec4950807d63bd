/*
 * At class load, builds a table from each filter type to the spec of each of its keys (value type,
 * min, max, default) by parsing compact text tables in define. createFilterParameter looks a type
 * up in specsByType, and a type with no entry gets an empty map. fromJson and writeJson map a
 * parameter to and from one JSON object and recurse into nested sub-parameters. That object holds
 * the type, a values object keyed by decimal key with a t type letter and a v value, a sub array,
 * and the active key.
 */
package com.google.android.libraries.snapseed.core;

import android.util.Base64;
import android.util.SparseArray;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates the default parameter of each filter type, with the keys its tool edits and the range
 * and default of every key, and reads and writes parameters as JSON.
 */
public final class FilterFactory {

    /** Key tables by filter type. */
    public static final SparseArray<Map<Integer, FilterParameter.Spec>> specsByType = new SparseArray<>();

    static {
        // Each entry: keys=type:min:max:default, type i (int), f (float), s (string), b (bytes).
        define(4, "0,1,2,10,11,20,21=i:-100:100:0");
        define(5, "38=f:-45:45:0; 39=i:0:3:0; 47=i:0:1:0");
        define(6, "43,45=f:0:1:0; 44,46=f:0:1:1; 40=i:0:1:0; 42=i:0:20:0");
        define(7, "0,1,14=i:-100:100:0; 3=i:0:5:0; 241=i:0:5:0");
        define(9, "12=i:-100:100:0; 2=i:0:100:50; 3=i:0:5:0");
        define(10, "0,1,2,104=i:-100:100:0; 3=i:0:100:50; 4=i:0:100:50; 101=i:0:4:0; 24,25=f:0:1:0.5");
        define(11, "23=i:-100:100:-50; 22=i:-100:100:0; 4=i:0:100:50; 24,25=f:0:1:0.5");
        define(13, "16,15=i:-100:100:0");
        define(14, "260,261,262,263,264=i:-100:100:0");
        // The two pieces are joined before parsing, so the semicolon ending the first piece
        // separates groups as usual.
        define(15, "24,25=f:0:1:0.5; 202=f:0:1:0.4; 203=f:0:1:0.25; 204=i:0:1:0; 3=i:0:5:0; 205=i:0:100:50;"
                + " 206=i:0:100:30; 207=i:0:100:0");
        define(16, "0,1,2,9,233,232=i:-100:100:0; 3=i:0:12:0");
        define(18, "2300,2310=s:0:0:0; 3=i:0:4:0; 2301=i:0:7:0; 2302=i:0:100:100; 2308=i:0:1:0;"
                + " 2309=f:-0.5:0.5:0; 43=f:0:1:0.1; 44=f:0:1:0.9; 45=f:0:1:0.4; 46=f:0:1:0.6");
        define(17, "221,222=i:-100:100:0; 223=i:0:22:0; 224=i:0:1000000:0");
        define(22, "201,902,916=i:0:1:0; 901=i:0:3:0; 931=i:0:1:1; 915=f:-1:1:1");
        // An empty table still registers the type, with an empty key map, because define skips the
        // blank group.
        define(103, "");
        define(302, "2114=b:0:0:0");
        define(105, "12,0,2=i:-100:100:0; 3=i:4:7:4");
        define(109, "33,34=i:-100:100:0; 2601=i:0:3:0; 2603,2604,2605=f:0:4:1; 2606,2607=f:-1:1:-1");
        define(116, "1118,2,11=i:-100:100:0; 3=i:0:5:0");
        define(120, "3=i:0:11:0; 241=i:0:4:0; 201,1601,1602,1603,1604,1605=b:0:0:0");
        // Perspective corners (x, y): 1 top left, 2 bottom left, 3 top right, 4 bottom right.
        define(121, "52,53,54,57=f:-1:1:-1; 55,56,58,59=f:-1:1:1; 61=i:0:2:0");
        define(207, "0,35,14,12=i:-100:100:0; 800=i:0:13:0");
        define(208, "14,9=i:-100:100:0; 800=i:0:17:0");
        define(210, "0,2,9,6=i:-100:100:0; 800=i:0:11:0; 19=i:0:1:1");
        define(211, "43,45=f:-2:3:0; 44,46=f:-2:3:1; 2700=i:0:2:0; 501,502,503,504=i:0:100000:0");
        // Bounds need not be integers or start at zero: 2808=f:0.1:10:1 parses to min 0.1, max 10
        // and default 1.
        define(212, "2800=f:0:1:0.5; 2805,2806=f:0:1:0.5; 2807=f:-180:180:0; 2808=f:0.1:10:1; 2811=s:0:0:0; 3=i:0:10:0");
        define(213, "");
        define(305, "0,1,2,16=i:-100:100:0; 4=i:0:100:50; 501,502=f:0:1:0.5; 203=i:0:1:0");
        define(501, "1512,1510,1511,1513,0,1,2,1533,1534,1535=i:-100:100:0; 3=i:0:9:0; 1514=i:0:4:0; 201=i:0:1:0;"
                + " 451,1523,1524=i:0:1:0");
        define(503, "1500,1501,1504,1505=i:-100:100:0; 201=i:0:100:0; 1502,1503=f:0:1:0.5; 451,1523=i:0:1:0");
        define(900, "33=f:2000:50000:5500; 34=f:-150:150:0; 36=f:2000:50000:5500; 37=f:-150:150:0;"
                + " 0,1,2,10,20,21=i:-100:100:0; 2601=i:0:8:0");
    }

    private FilterFactory() {}

    /** A new parameter of the filter type with every key at its default. */
    public static FilterParameter createFilterParameter(int filterType) {
        // A type with no table gets an empty spec map instead of null, so the parameter has no
        // predefined keys.
        Map<Integer, FilterParameter.Spec> specs = specsByType.get(filterType);
        return new NativeFilterParameter(filterType, specs != null ? specs : Collections.emptyMap());
    }

    /** Reads a parameter written by {@link #writeJson}. */
    public static FilterParameter fromJson(JSONObject json) throws JSONException {
        // The type is read first because the table it selects sets up the parameter before the
        // stored values overwrite it.
        FilterParameter parameter = createFilterParameter(json.getInt("type"));
        JSONObject values = json.getJSONObject("values");
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONObject entry = values.getJSONObject(key);
            String kind = entry.getString("t");
            Object value;
            // Any t other than i, f or s is read as Base64 bytes. This matches toJson, which
            // writes b for every value that is not an Integer, Float or String.
            if ("i".equals(kind)) {
                value = entry.getInt("v");
            } else if ("f".equals(kind)) {
                // Floats travel as JSON doubles. Widening a float to a double and narrowing it
                // back is exact, so 0.4f comes back unchanged.
                value = (float) entry.getDouble("v");
            } else if ("s".equals(kind)) {
                value = entry.getString("v");
            } else {
                value = Base64.decode(entry.getString("v"), Base64.NO_WRAP);
            }
            // Keys come back from the decimal strings toJson wrote, so "2808" becomes 2808.
            parameter.setParameterValue(Integer.parseInt(key), value);
        }
        JSONArray subs = json.optJSONArray("sub");
        // A missing sub array means there are no nested parameters; each entry that is present is
        // read recursively.
        for (int i = 0; subs != null && i < subs.length(); i++) {
            parameter.addSubParameters(fromJson(subs.getJSONObject(i)));
        }
        // When the active key is absent, it defaults to 1000.
        parameter.setActiveParameterKey(json.optInt("active", 1000));
        return parameter;
    }

    /** Writes the parameter as one JSON object. */
    public static void writeJson(FilterParameter parameter, Writer writer) throws IOException {
        try {
            // A JSONException thrown while building the tree is rethrown as an IOException, so
            // callers handle a single exception type.
            writer.append(toJson(parameter).toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static JSONObject toJson(FilterParameter parameter) throws JSONException {
        JSONObject values = new JSONObject();
        for (int key : parameter.getParameterKeys()) {
            Object value = parameter.getParameterValue(key);
            // Null values are left out, so on reading that key keeps whatever value a freshly
            // created parameter has.
            if (value == null) {
                continue;
            }
            JSONObject entry = new JSONObject();
            if (value instanceof Integer) {
                entry.put("t", "i").put("v", value);
            } else if (value instanceof Float) {
                entry.put("t", "f").put("v", ((Float) value).doubleValue());
            } else if (value instanceof String) {
                entry.put("t", "s").put("v", value);
            } else {
                // Any other value is cast to byte[] and encoded as Base64 with no line breaks.
                entry.put("t", "b").put("v", Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
            }
            values.put(Integer.toString(key), entry);
        }
        JSONArray subs = new JSONArray();
        for (FilterParameter sub : parameter.getSubParameters()) {
            subs.put(toJson(sub));
        }
        // The sub array is written even when it is empty, and active holds the parameter's current
        // active key.
        return new JSONObject().put("type", parameter.getFilterType()).put("values", values)
                .put("sub", subs).put("active", parameter.getActiveParameterKey());
    }

    private static void define(int filterType, String table) {
        Map<Integer, FilterParameter.Spec> specs = new HashMap<>();
        // Example: the group "24,25=f:0:1:0.5" splits at = into the keys 24,25 and the spec
        // f,0,1,0.5. That gives one TYPE_FLOAT spec with min 0, max 1 and default 0.5, stored
        // under both keys.
        for (String group : table.split(";")) {
            if (group.trim().isEmpty()) {
                continue;
            }
            String[] sides = group.trim().split("=");
            String[] spec = sides[1].split(":");
            // Only i, f and s are matched, so every other letter, such as b, becomes TYPE_BUFFER.
            // For s and b the 0:0:0 fields are parsed like any others.
            int type = "i".equals(spec[0]) ? FilterParameter.TYPE_INT
                    : "f".equals(spec[0]) ? FilterParameter.TYPE_FLOAT
                    : "s".equals(spec[0]) ? FilterParameter.TYPE_STRING : FilterParameter.TYPE_BUFFER;
            FilterParameter.Spec keySpec = new FilterParameter.Spec(type, Float.parseFloat(spec[1]),
                    Float.parseFloat(spec[2]), Float.parseFloat(spec[3]));
            // All keys in a group share the same Spec object. A key that is repeated in a later
            // group overwrites the earlier spec.
            for (String key : sides[0].split(",")) {
                specs.put(Integer.parseInt(key.trim()), keySpec);
            }
        }
        // The map is stored unmodifiable because it is reached through a public static field.
        // Calling define again for the same type replaces its map.
        specsByType.put(filterType, Collections.unmodifiableMap(specs));
    }
}
