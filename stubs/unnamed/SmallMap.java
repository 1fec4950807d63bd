// Stands in for Guava's RegularImmutableMap: the one concrete map behind ImmutableMap.
package unnamed;

import java.util.Map;

public final class SmallMap extends crx {
    SmallMap(Map entries) {
        super(entries);
    }
}
