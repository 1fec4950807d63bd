// Stands in for Guava's ImmutableList under another rewritten name (see ImmutableList).
package unnamed;

public abstract class FixedList extends ImmutableList {
    FixedList(Object[] array) {
        super(array);
    }
}
