package com.google.android.libraries.snapseed.filterparameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import belneren.BoundaryConfig;

/**
 * The settings of one filter in the edit stack: its filter type, a value per parameter key
 * (int, float, string or byte buffer), the range and default of each key, the key the editor is
 * changing, and nested parameters (control points, brush strokes, the filter a blend wraps).
 */
public class FilterParameter implements Cloneable {

    public static final int TYPE_INT = 0;
    public static final int TYPE_FLOAT = 1;
    public static final int TYPE_STRING = 2;
    public static final int TYPE_BUFFER = 3;

    /** Active key meaning that no parameter is being edited. */
    private static final int NO_ACTIVE_KEY = 1000;

    /** Key of the Retrolux look-up table mode, which BoundaryConfig exempts for modes 0 and 1. */
    private static final int LOOKUP_TABLE_KEY = 3;

    /** Value type, range and default of one parameter key. */
    public static final class Spec {
        public final int type;
        public final float min;
        public final float max;
        public final float defaultValue;

        public Spec(int type, float min, float max, float defaultValue) {
            this.type = type;
            this.min = min;
            this.max = max;
            this.defaultValue = defaultValue;
        }
    }

    /** Keys that no table describes behave as ±100 sliders starting at 0. */
    private static final Spec OPEN_SPEC = new Spec(TYPE_INT, -100, 100, 0);

    private int filterType;
    private Map<Integer, Spec> specs;
    private TreeMap<Integer, Object> values = new TreeMap<>();
    private ArrayList<FilterParameter> subParameters = new ArrayList<>();
    private int activeParameterKey = NO_ACTIVE_KEY;

    /** A parameter of the given filter type holding the default value of every key in specs. */
    public FilterParameter(int filterType, Map<Integer, Spec> specs) {
        this.filterType = filterType;
        this.specs = specs;
        for (Map.Entry<Integer, Spec> entry : specs.entrySet()) {
            values.put(entry.getKey(), defaultOf(entry.getValue()));
        }
    }

    public final int getFilterType() {
        return filterType;
    }

    /** Every key with a value or a range, ascending. */
    public final synchronized int[] getParameterKeys() {
        TreeMap<Integer, Object> all = new TreeMap<>(values);
        for (Integer key : specs.keySet()) {
            all.put(key, null);
        }
        int[] keys = new int[all.size()];
        int i = 0;
        for (Integer key : all.keySet()) {
            keys[i++] = key;
        }
        return keys;
    }

    public final synchronized boolean hasParameter(int key) {
        return values.containsKey(key);
    }

    /** The value of the key (Integer, Float, String or byte[]), or null when it has none. */
    public final synchronized Object getParameterValue(int key) {
        Object value = values.get(key);
        return value instanceof byte[] ? ((byte[]) value).clone() : value;
    }

    public final synchronized int getParameterInteger(int key) {
        Object value = values.get(key);
        return value instanceof Number ? Math.round(((Number) value).floatValue()) : 0;
    }

    public final synchronized float getParameterFloat(int key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).floatValue() : 0f;
    }

    public final synchronized String getParameterString(int key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }

    public final synchronized byte[] getParameterBuffer(int key) {
        Object value = values.get(key);
        return value instanceof byte[] ? ((byte[]) value).clone() : new byte[0];
    }

    /** Every allowed value of a whole-number key (its range), or none for other keys. */
    public final int[] getParameterValues(int key) {
        Spec spec = specOf(key);
        int min = Math.round(spec.min);
        int count = spec.type == TYPE_INT ? Math.round(spec.max) - min + 1 : 0;
        int[] allowed = new int[Math.max(count, 0)];
        for (int i = 0; i < allowed.length; i++) {
            allowed[i] = min + i;
        }
        return allowed;
    }

    /** The value (0..1) of the key within its range. */
    public final synchronized float getNormalizedParameterFloat(int key) {
        Spec spec = specOf(key);
        return spec.max > spec.min ? (getParameterFloat(key) - spec.min) / (spec.max - spec.min) : 0f;
    }

    /**
     * Sets the key, converting the value to the key's type. Returns whether the stored value
     * changed.
     */
    public final synchronized boolean setParameterValue(int key, Object value) {
        Object converted = convert(key, value);
        Object old = values.get(key);
        boolean same = old instanceof byte[] && converted instanceof byte[]
                ? Arrays.equals((byte[]) old, (byte[]) converted)
                : converted.equals(old);
        if (same) {
            return false;
        }
        values.put(key, converted instanceof byte[] ? ((byte[]) converted).clone() : converted);
        return true;
    }

    public final boolean setParameterInteger(int key, int value) {
        return setParameterValue(key, value);
    }

    public final boolean setParameterFloat(int key, float value) {
        return setParameterValue(key, value);
    }

    /** Sets the key to the value clamped to the key's range. Returns whether it changed. */
    public final synchronized boolean setNumericValueAndClamp(int key, float value) {
        return setParameterValue(key, Math.min(Math.max(value, getMinValue(key)), getMaxValue(key)));
    }

    /** Selects a style or preset of the filter, stored under the given key. */
    public final void activateStyleOrPreset(int key, int value) {
        setParameterValue(key, value);
    }

    public final float getMinValue(int key) {
        return BoundaryConfig.expandMinFor(filterType, getParameterInteger(LOOKUP_TABLE_KEY), specOf(key).min);
    }

    public final float getMaxValue(int key) {
        return BoundaryConfig.expandMaxFor(filterType, getParameterInteger(LOOKUP_TABLE_KEY), specOf(key).max);
    }

    public final Object getDefaultValue(int key) {
        return defaultOf(specOf(key));
    }

    /** Puts every key back to its default and drops the nested parameters. */
    public final synchronized void resetFilterParameter() {
        values.clear();
        for (Map.Entry<Integer, Spec> entry : specs.entrySet()) {
            values.put(entry.getKey(), defaultOf(entry.getValue()));
        }
        subParameters.clear();
    }

    public final int getActiveParameterKey() {
        return activeParameterKey;
    }

    public final void setActiveParameterKey(int key) {
        activeParameterKey = key;
    }

    public final synchronized List<FilterParameter> getSubParameters() {
        return Collections.unmodifiableList(new ArrayList<>(subParameters));
    }

    public final synchronized int getSubParametersCount() {
        return subParameters.size();
    }

    public final synchronized void addSubParameters(FilterParameter parameter) {
        subParameters.add(parameter);
    }

    public final synchronized void removeSubParameters(FilterParameter parameter) {
        for (int i = 0; i < subParameters.size(); i++) {
            if (subParameters.get(i) == parameter) {
                subParameters.remove(i);
                return;
            }
        }
        subParameters.remove(parameter);
    }

    /** A deep copy of the same class; nested parameters are copied too. */
    @Override
    public synchronized FilterParameter clone() {
        try {
            FilterParameter copy = (FilterParameter) super.clone();
            copy.values = copyValues(values);
            copy.subParameters = new ArrayList<>();
            for (FilterParameter sub : subParameters) {
                copy.subParameters.add(sub.clone());
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Makes this parameter an exact copy of the other one. */
    public final void copyFrom(FilterParameter other) {
        FilterParameter copy = other.clone();
        synchronized (this) {
            filterType = copy.filterType;
            specs = copy.specs;
            values = copy.values;
            subParameters = copy.subParameters;
            activeParameterKey = copy.activeParameterKey;
        }
    }

    /** Same filter type, values and nested parameters; the active key is not compared. */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterParameter)) {
            return false;
        }
        FilterParameter other = (FilterParameter) obj;
        Object[] mine = snapshot();
        Object[] theirs = other.snapshot();
        if (!mine[0].equals(theirs[0]) || !mine[2].equals(theirs[2])) {
            return false;
        }
        Map<Integer, Object> a = (Map<Integer, Object>) mine[1];
        Map<Integer, Object> b = (Map<Integer, Object>) theirs[1];
        if (!a.keySet().equals(b.keySet())) {
            return false;
        }
        for (Map.Entry<Integer, Object> entry : a.entrySet()) {
            Object x = entry.getValue();
            Object y = b.get(entry.getKey());
            if (x instanceof byte[] ? !(y instanceof byte[]) || !Arrays.equals((byte[]) x, (byte[]) y) : !x.equals(y)) {
                return false;
            }
        }
        return true;
    }

    /** Filter type, values and nested parameters, copied under the lock. */
    private synchronized Object[] snapshot() {
        return new Object[] {filterType, new TreeMap<>(values), new ArrayList<>(subParameters)};
    }

    @Override
    public synchronized int hashCode() {
        int hash = filterType;
        for (Map.Entry<Integer, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            hash = 31 * hash + entry.getKey() * 17
                    + (value instanceof byte[] ? Arrays.hashCode((byte[]) value) : value.hashCode());
        }
        return 31 * hash + subParameters.hashCode();
    }

    @Override
    public synchronized String toString() {
        return "FilterParameter{type=" + filterType + ", values=" + values + ", sub=" + subParameters + "}";
    }

    private Spec specOf(int key) {
        Spec spec = specs.get(key);
        return spec != null ? spec : OPEN_SPEC;
    }

    private static Object defaultOf(Spec spec) {
        switch (spec.type) {
            case TYPE_FLOAT:
                return spec.defaultValue;
            case TYPE_STRING:
                return "";
            case TYPE_BUFFER:
                return new byte[0];
            default:
                return Math.round(spec.defaultValue);
        }
    }

    /** The value in the type of the key, or in its own type for a key without a range. */
    private Object convert(int key, Object value) {
        if (value == null) {
            throw new NullPointerException("Null value for parameter " + key);
        }
        Spec spec = specs.get(key);
        int type;
        if (spec != null) {
            type = spec.type;
        } else if (value instanceof String) {
            type = TYPE_STRING;
        } else if (value instanceof byte[]) {
            type = TYPE_BUFFER;
        } else if (value instanceof Float || value instanceof Double) {
            type = TYPE_FLOAT;
        } else {
            type = TYPE_INT;
        }
        switch (type) {
            case TYPE_FLOAT:
                return ((Number) value).floatValue();
            case TYPE_STRING:
                return value.toString();
            case TYPE_BUFFER:
                return (byte[]) value;
            default:
                return Math.round(((Number) value).floatValue());
        }
    }

    private static TreeMap<Integer, Object> copyValues(TreeMap<Integer, Object> source) {
        TreeMap<Integer, Object> copy = new TreeMap<>();
        for (Map.Entry<Integer, Object> entry : source.entrySet()) {
            Object value = entry.getValue();
            copy.put(entry.getKey(), value instanceof byte[] ? ((byte[]) value).clone() : value);
        }
        return copy;
    }
}
