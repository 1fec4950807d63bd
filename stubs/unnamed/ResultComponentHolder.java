// Stand-in for a binder module holder of the analytics library (result hub).
package unnamed;

/** Keys of the result hub bindings; the modules have no state to create here. */
public final class ResultComponentHolder {
    public static final String interfaceName = ResultHubProvider.class.getName();
    public static final String interfaceName2 = ResultHubConsumer.class.getName();
    public static final String interfaceName3 = ResultHub.class.getName();

    public static synchronized void ensureInitialized() {
    }
}
