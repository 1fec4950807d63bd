// Stands in for Guava's ImmutableMap under another rewritten name (see ImmutableMap).
package unnamed;

import java.util.Map;

public abstract class FormatterSourceRegistry extends ImmutableMap {
    FormatterSourceRegistry(Map entries) {
        super(entries);
    }
}
