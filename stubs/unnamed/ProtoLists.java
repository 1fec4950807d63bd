// Stands in for protobuf-lite's list helpers: the empty repeated field and AbstractMessageLite.addAll.
package unnamed;

import java.util.List;

public final class ProtoLists {
    public static final ProtoList EMPTY = new ProtoArrayList<>();

    static {
        EMPTY.makeImmutable();
    }

    private ProtoLists() {
    }

    /** Appends every value to list; a null value throws NullPointerException. */
    public static void addAll(Iterable values, List list) {
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException("Element at index " + list.size() + " is null.");
            }
            list.add(value);
        }
    }
}
