// Stands in for Guava's ImmutableMap: a fixed map in insertion order, without null keys, null
// values or repeated keys. The code names it several ways (FormatterSourceRegistry, DecodeHints,
// crx, SmallMap); each is a one-line subclass in a chain ending in the concrete SmallMap, so every
// map made here fits every one of those types.
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMap extends AbstractMap {
    private final Map entries;

    ImmutableMap(Map entries) {
        this.entries = entries;
    }

    /** The map of alternating keys and values: of(k1, v1, k2, v2, ...). */
    public static SmallMap of(Object... keysAndValues) {
        if (keysAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("keys and values must come in pairs");
        }
        ImmutableMapBuilder builder = builder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            builder.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return builder.build();
    }

    public static crv builder() {
        return new crv();
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    @Override
    public Set entrySet() {
        return Collections.unmodifiableMap(entries).entrySet();
    }
}
