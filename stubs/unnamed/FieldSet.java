// Stands in for protobuf-lite's FieldSet: the extension values of an extendable message.
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FieldSet {
    static final FieldSet EMPTY = new FieldSet();
    private final Map<ExtensionKey, Object> values = new HashMap<>();
    private boolean frozen;

    static {
        EMPTY.freeze();
    }

    public Object getField(ExtensionKey key) {
        return values.get(key);
    }

    void setField(ExtensionKey key, Object value) {
        if (frozen) {
            throw new UnsupportedOperationException("Extensions are immutable");
        }
        // The value is stored as given, null included, while protobuf's FieldSet first checks it
        // against the field's type and throws on a mismatch.
        values.put(key, value);
    }

    boolean isFrozen() {
        return frozen;
    }

    void freeze() {
        frozen = true;
    }

    FieldSet copy() {
        FieldSet copy = new FieldSet();
        copy.values.putAll(values);
        return copy;
    }

    /** Entries by field number, the order they are written in. */
    List<Map.Entry<ExtensionKey, Object>> sortedEntries() {
        List<Map.Entry<ExtensionKey, Object>> entries = new ArrayList<>(values.entrySet());
        entries.sort(Comparator.comparingInt(e -> e.getKey().number));
        return entries;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldSet && values.equals(((FieldSet) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
