// Stands in for Guava's RegularImmutableList: the one concrete list behind ImmutableList.
package unnamed;

public final class ArrayReadOnlyList extends ArrayFixedList {
    ArrayReadOnlyList(Object[] array) {
        super(array);
    }
}
