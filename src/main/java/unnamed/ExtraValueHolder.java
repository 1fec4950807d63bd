package unnamed;

/**
 * Holder of the generated module that binds the value entry with id 0.
 * The module keeps no state, so there is nothing to create before its bindings.
 */
public final class ExtraValueHolder {
    public static synchronized void ensureInitialized() {
    }
}
