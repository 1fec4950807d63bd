// Stands in for Guava's ImmutableMap under another rewritten name (see ImmutableMap).
package unnamed;

import java.util.Map;

public abstract class DecodeHints extends FormatterSourceRegistry {
    DecodeHints(Map entries) {
        super(entries);
    }

    public static SmallMap create(Object... keysAndValues) {
        return of(keysAndValues);
    }
}
