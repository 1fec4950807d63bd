// Stands in for Guava's ImmutableList.Builder (also named FixedListBuilder and crq).
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects non-null elements in order, then builds one fixed list of them.
 */
public class ImmutableListBuilder {
    private final List elements = new ArrayList();

    ImmutableListBuilder() {
    }

    public ImmutableListBuilder add(Object element) {
        if (element == null) {
            throw new NullPointerException();
        }
        elements.add(element);
        return this;
    }

    public ImmutableListBuilder addAll(Iterable more) {
        for (Object element : more) {
            add(element);
        }
        return this;
    }

    public ArrayReadOnlyList build() {
        return ImmutableList.of(elements.toArray());
    }
}
