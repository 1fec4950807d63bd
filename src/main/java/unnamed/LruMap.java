/*
 * A LinkedHashMap kept in access order, so lookups refresh an entry; once a put grows it to 51
 * entries, the least recently used one is dropped.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

final class LruMap extends LinkedHashMap {
    public LruMap() {
        super(50, 0.75f, true);
    }

    @Override
    protected final boolean removeEldestEntry(Map.Entry entry) {
        return this.size() > 50;
    }
}
