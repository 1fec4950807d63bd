// Stands in for Guava's ImmutableMap.Builder (also named DecodeHintsBuilder and crv).
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImmutableMapBuilder {
    private final List keysAndValues = new ArrayList();

    ImmutableMapBuilder() {
    }

    public ImmutableMapBuilder put(Object key, Object value) {
        if (key == null || value == null) {
            throw new NullPointerException("null key or value: " + key + "=" + value);
        }
        keysAndValues.add(key);
        keysAndValues.add(value);
        return this;
    }

    /** The map of every entry put, in order; a key put twice throws IllegalArgumentException. */
    public SmallMap build() {
        Map entries = new LinkedHashMap();
        for (int i = 0; i < keysAndValues.size(); i += 2) {
            Object key = keysAndValues.get(i);
            if (entries.put(key, keysAndValues.get(i + 1)) != null) {
                throw new IllegalArgumentException("Multiple entries with same key: " + key);
            }
        }
        return new SmallMap(entries);
    }
}
