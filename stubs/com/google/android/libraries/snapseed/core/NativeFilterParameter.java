// Stand-in for the native image engine's filter parameter: the parameter lives in Java and the
// "native handle" is a number that the engine stand-in (NativeCore) uses to find it again.
package com.google.android.libraries.snapseed.core;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** A filter parameter with a handle the native engine functions take. */
public class NativeFilterParameter extends FilterParameter {

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, WeakReference<NativeFilterParameter>> HANDLES = new ConcurrentHashMap<>();

    private long handle;

    public NativeFilterParameter(int filterType, Map<Integer, Spec> specs) {
        super(filterType, specs);
        register();
    }

    public final long getHandle() {
        return handle;
    }

    /** The live parameter behind a handle, or null when it is gone. */
    static NativeFilterParameter forHandle(long handle) {
        WeakReference<NativeFilterParameter> ref = HANDLES.get(handle);
        NativeFilterParameter parameter = ref != null ? ref.get() : null;
        if (parameter == null) {
            HANDLES.remove(handle);
        }
        return parameter;
    }

    @Override
    public synchronized NativeFilterParameter clone() {
        NativeFilterParameter copy = (NativeFilterParameter) super.clone();
        copy.register();
        return copy;
    }

    private void register() {
        handle = NEXT_HANDLE.getAndIncrement();
        HANDLES.put(handle, new WeakReference<>(this));
        if (handle % 256 == 0) {
            HANDLES.values().removeIf(ref -> ref.get() == null);
        }
    }
}
