// Stand-in for a binder module holder of the analytics library (value collector).
package unnamed;

/** Keys of the value collector bindings; the modules have no state to create here. */
public final class ItemListHolder {
    public static final String interfaceName = ValueCollector.class.getName();

    public static synchronized void ensureInitialized() {
    }
}
