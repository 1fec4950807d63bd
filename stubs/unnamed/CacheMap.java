// Stands in for the support library's SimpleArrayMap under its rewritten name
// (android.support.v4.util.SimpleArrayMap).
package unnamed;

import android.support.v4.util.SimpleArrayMap;

public final class CacheMap extends SimpleArrayMap<Object, Object> {
}
