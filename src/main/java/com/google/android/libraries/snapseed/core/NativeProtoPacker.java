/*
 * Packs an edit list into big-endian bytes with DataOutputStream: a magic int, the parameter
 * count, then each parameter through write. Each parameter is written as its filter type and the
 * count of its non-null values. Each value follows as its key, a one-byte tag and the payload.
 * Last come the count of sub-parameters and each sub-parameter, written recursively. unpack checks
 * the magic and reverses the layout in read, starting each parameter from FilterFactory's
 * defaults.
 */
package com.google.android.libraries.snapseed.core;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Packs an edit list (filter parameters in stack order) into bytes and back: the format of saved
 * looks, copied edits, export requests and projects. Each parameter is written with its filter
 * type, every value with its type, and its nested parameters.
 */
public final class NativeProtoPacker {

    /**
     * This must be the first int of the data, and unpack rejects data that starts with anything
     * else.
     */
    private static final int MAGIC = 0x46535431;
    private static final int TAG_INT = 0;
    private static final int TAG_FLOAT = 1;
    private static final int TAG_STRING = 2;
    private static final int TAG_BYTES = 3;

    private NativeProtoPacker() {}

    public static byte[] packEditList(List filters) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeInt(MAGIC);
            // Every element must be a FilterParameter, as the cast in the loop requires.
            out.writeInt(filters.size());
            for (Object filter : filters) {
                write(out, (FilterParameter) filter);
            }
            out.flush();
        } catch (IOException e) {
            // Writing to a ByteArrayOutputStream does not fail, so an IOException here comes from
            // writeUTF. It rejects a string whose modified UTF-8 form exceeds 65535 bytes, and the
            // exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** The parameters packed in the bytes; an empty list for null. */
    public static List<FilterParameter> unpack(byte[] data) {
        List<FilterParameter> filters = new ArrayList<>();
        if (data == null) {
            return filters;
        }
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        try {
            // A wrong magic, an unknown tag and data that ends early all reach the caller as
            // IllegalArgumentException.
            if (in.readInt() != MAGIC) {
                throw new IllegalArgumentException("Not a packed edit list");
            }
            // A count of zero or less yields an empty list.
            for (int count = in.readInt(); count > 0; count--) {
                filters.add(read(in));
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Truncated edit list", e);
        }
        return filters;
    }

    private static void write(DataOutputStream out, FilterParameter parameter) throws IOException {
        out.writeInt(parameter.getFilterType());
        int[] keys = parameter.getParameterKeys();
        List<Object> values = new ArrayList<>();
        // Values are collected first because their count must be written before them. For example,
        // keys 0, 1 and 3 with key 3 null write the count 2, then the entries for 0 and 1.
        List<Integer> present = new ArrayList<>();
        for (int key : keys) {
            Object value = parameter.getParameterValue(key);
            if (value != null) {
                present.add(key);
                values.add(value);
            }
        }
        out.writeInt(present.size());
        for (int i = 0; i < present.size(); i++) {
            out.writeInt(present.get(i));
            Object value = values.get(i);
            if (value instanceof Integer) {
                out.writeByte(TAG_INT);
                out.writeInt((Integer) value);
            } else if (value instanceof Float) {
                out.writeByte(TAG_FLOAT);
                out.writeFloat((Float) value);
            } else if (value instanceof String) {
                out.writeByte(TAG_STRING);
                out.writeUTF((String) value);
            } else {
                byte[] buffer = (byte[]) value;
                out.writeByte(TAG_BYTES);
                // The length prefix lets read allocate a buffer of exactly that size and fill it
                // with readFully.
                out.writeInt(buffer.length);
                out.write(buffer);
            }
        }
        List<FilterParameter> subs = parameter.getSubParameters();
        out.writeInt(subs.size());
        for (FilterParameter sub : subs) {
            write(out, sub);
        }
    }

    private static FilterParameter read(DataInputStream in) throws IOException {
        // Keys that are absent from the data keep the defaults from the spec table of the filter
        // type.
        FilterParameter parameter = FilterFactory.createFilterParameter(in.readInt());
        for (int count = in.readInt(); count > 0; count--) {
            int key = in.readInt();
            // readByte returns a signed value, and the tags written here are 0 to 3.
            int tag = in.readByte();
            Object value;
            if (tag == TAG_INT) {
                value = in.readInt();
            } else if (tag == TAG_FLOAT) {
                value = in.readFloat();
            } else if (tag == TAG_STRING) {
                value = in.readUTF();
            } else if (tag == TAG_BYTES) {
                byte[] buffer = new byte[in.readInt()];
                in.readFully(buffer);
                value = buffer;
            } else {
                throw new IOException("Unknown value tag " + tag);
            }
            parameter.setParameterValue(key, value);
        }
        for (int count = in.readInt(); count > 0; count--) {
            parameter.addSubParameters(read(in));
        }
        return parameter;
    }
}
