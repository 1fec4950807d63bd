// Stand-in for a binder module holder of the analytics library (string resolver).
package unnamed;

/** Keys of the string resolver bindings; the modules have no state to create here. */
public final class LocalizedStringHolder {
    public static final String interfaceName = LocalizedString.class.getName();

    public static synchronized void ensureInitialized() {
    }
}
