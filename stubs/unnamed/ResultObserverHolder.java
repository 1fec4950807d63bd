// Stand-in for a binder module holder of the analytics library (result observer and handler).
package unnamed;

/** Keys of the result observer and handler bindings; the modules have no state to create here. */
public final class ResultObserverHolder {
    public static final String interfaceName = ResultObserver.class.getName();
    public static final String interfaceName2 = ResultHandlerImpl.class.getName();

    public static synchronized void ensureInitialized() {
    }
}
