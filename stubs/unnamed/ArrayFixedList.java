// Stands in for Guava's ImmutableList under another rewritten name (see ImmutableList).
package unnamed;

public abstract class ArrayFixedList extends ReadOnlyList {
    ArrayFixedList(Object[] array) {
        super(array);
    }
}
