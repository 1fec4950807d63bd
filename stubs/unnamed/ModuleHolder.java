// Stand-in for a binder module holder of the analytics library (logging client).
package unnamed;

/** Keys of the logging client bindings; the modules have no state to create here. */
public final class ModuleHolder {
    public static final String interfaceName = ResultStore.class.getName();
    public static final String interfaceName2 = ClientManager.class.getName();
    public static final String interfaceName3 = ResultSet.class.getName();
    public static final String interfaceName4 = ResultsProvider.class.getName();
    public static final String interfaceName5 = ResultRegistry.class.getName();

    public static synchronized void ensureInitialized() {
    }
}
