// Stands in for Guava's ImmutableSet.Builder.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class TagSetBuilder {
    private final Set elements = new LinkedHashSet();

    TagSetBuilder() {
    }

    public TagSetBuilder add(Object... more) {
        for (Object element : more) {
            if (element == null) {
                throw new NullPointerException();
            }
            elements.add(element);
        }
        return this;
    }

    public TagSet build() {
        return new TagSet(new LinkedHashSet(elements));
    }
}
