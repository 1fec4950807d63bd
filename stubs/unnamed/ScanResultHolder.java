// Stand-in for a binder module holder of the analytics library (event logger).
package unnamed;

/** Keys of the event logger bindings; the modules have no state to create here. */
public final class ScanResultHolder {
    public static final String interfaceName = ScanResultHandler.class.getName();

    public static synchronized void ensureInitialized() {
    }
}
