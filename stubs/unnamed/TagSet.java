// Stands in for Guava's ImmutableSet: a fixed, null-free set in first-seen order.
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class TagSet extends AbstractSet {
    private final Set elements;

    TagSet(Set elements) {
        this.elements = elements;
    }

    /** The set of the given elements; repeats are kept once, a null element throws. */
    public static TagSet of(Object... elements) {
        return builder().add(elements).build();
    }

    /** of() with six elements followed by an array of more, as in Guava. */
    public static TagSet of(Object e1, Object e2, Object e3, Object e4, Object e5, Object e6, Object[] others) {
        TagSetBuilder builder = builder().add(e1, e2, e3, e4, e5, e6);
        return builder.add(others).build();
    }

    public static TagSetBuilder builder() {
        return new TagSetBuilder();
    }

    @Override
    public Iterator iterator() {
        return Collections.unmodifiableSet(elements).iterator();
    }

    @Override
    public boolean contains(Object o) {
        return elements.contains(o);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
