// Stands in for the architecture library's SafeIterableMap under its rewritten name
// (android.arch.core.internal.SafeIterableMap).
package unnamed;

import android.arch.core.internal.SafeIterableMap;

public class pi extends SafeIterableMap<Object, Object> {
    /** Rewritten putIfAbsent: returns the value already there, or null after adding. */
    public final Object f(Object key, Object value) {
        return putIfAbsent(key, value);
    }
}
