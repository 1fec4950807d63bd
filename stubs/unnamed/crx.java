// Stands in for Guava's ImmutableMap under its shortened name; g/h/i are of() with 3/4/5 pairs
// and c is builder() (see ImmutableMap).
package unnamed;

import java.util.Map;

public abstract class crx extends DecodeHints {
    crx(Map entries) {
        super(entries);
    }

    public static crv c() { return builder(); }
    public static SmallMap g(Object k1, Object v1, Object k2, Object v2, Object k3, Object v3) { return of(k1, v1, k2, v2, k3, v3); }
    public static SmallMap h(Object k1, Object v1, Object k2, Object v2, Object k3, Object v3, Object k4, Object v4) {
        return of(k1, v1, k2, v2, k3, v3, k4, v4);
    }
    public static SmallMap i(Object k1, Object v1, Object k2, Object v2, Object k3, Object v3, Object k4, Object v4,
            Object k5, Object v5) {
        return of(k1, v1, k2, v2, k3, v3, k4, v4, k5, v5);
    }
}
