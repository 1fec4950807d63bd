// Stands in for Guava's ImmutableList under another rewritten name (see ImmutableList).
package unnamed;

public abstract class ReadOnlyList extends FrozenList {
    ReadOnlyList(Object[] array) {
        super(array);
    }
}
