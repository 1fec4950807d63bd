// Stands in for androidx ArrayMap under its rewritten name; hands on to androidx.collection.
package unnamed;

public class ArrayMap<K, V> extends androidx.collection.ArrayMap<K, V> {
}
