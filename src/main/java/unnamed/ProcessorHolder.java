package unnamed;

/**
 * Holder of the generated module that binds the white-balance filter processor.
 * The module keeps no state, so there is nothing to create before its bindings.
 */
public final class ProcessorHolder {
    public static synchronized void ensureInitialized() {
    }
}
