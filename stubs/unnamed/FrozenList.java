// Stands in for Guava's ImmutableList under another rewritten name (see ImmutableList).
package unnamed;

public abstract class FrozenList extends KeyList {
    FrozenList(Object[] array) {
        super(array);
    }
}
