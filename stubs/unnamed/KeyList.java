// Stands in for Guava's ImmutableList under another rewritten name (see ImmutableList).
package unnamed;

public abstract class KeyList extends cru {
    KeyList(Object[] array) {
        super(array);
    }
}
