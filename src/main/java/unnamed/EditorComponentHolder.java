package unnamed;

/**
 * Holder of the generated module that binds the performance-telemetry client.
 * The module keeps no state, so there is nothing to create before its bindings.
 */
public final class EditorComponentHolder {
    public static final String interfaceName = Primes.class.getName();

    public static synchronized void ensureInitialized() {
    }
}
