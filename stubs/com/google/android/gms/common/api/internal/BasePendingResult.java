// Stands in for Play services' BasePendingResult: the pending result of a call. c is its lock,
// e the result, f whether it was consumed, g whether it was canceled.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

import java.io.Closeable;
import java.io.IOException;

public abstract class BasePendingResult {
    public final Object c = new Object();
    public Object e;
    public boolean f;
    public boolean g;

    /** Releases a result that holds resources. */
    public static void k(Object result) {
        if (result instanceof Closeable) {
            try {
                ((Closeable) result).close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Ends the call with the given status as its result. */
    public final void m(Status status) {
        synchronized (c) {
            e = status;
        }
    }
}
