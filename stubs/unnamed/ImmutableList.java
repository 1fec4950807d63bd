// Stands in for Guava's ImmutableList (and RegularImmutableList): a fixed, null-free list.
// The code names it several ways (FixedList, cru, KeyList, FrozenList, ReadOnlyList and the array
// views ArrayFixedList / ArrayReadOnlyList); each is a one-line subclass in a chain ending in the
// concrete ArrayReadOnlyList, so every list made here fits every one of those types.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public abstract class ImmutableList extends AbstractList implements RandomAccess {
    public static final ArrayReadOnlyList EMPTY = new ArrayReadOnlyList(new Object[0]);

    private final Object[] array;
    /** Number of elements; read directly by callers. */
    public final int size;

    ImmutableList(Object[] array) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        this.array = array;
        this.size = array.length;
    }

    /** The list of the given elements, in order; a null element throws. */
    public static ArrayReadOnlyList of(Object... elements) {
        return elements.length == 0 ? EMPTY : new ArrayReadOnlyList(elements.clone());
    }

    public static ArrayReadOnlyList copyOf(Object[] elements) {
        return of(elements);
    }

    public static ArrayReadOnlyList copyOf(Iterable elements) {
        if (elements instanceof ArrayReadOnlyList) {
            return (ArrayReadOnlyList) elements;
        }
        if (elements instanceof Collection) {
            return of(((Collection) elements).toArray());
        }
        List copy = new ArrayList();
        for (Object element : elements) {
            copy.add(element);
        }
        return of(copy.toArray());
    }

    public static crq builder() {
        return new crq();
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }
}
