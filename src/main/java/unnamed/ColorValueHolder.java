package unnamed;

/**
 * Holder of the generated module that binds the value entry with id 2.
 * The module keeps no state, so there is nothing to create before its bindings.
 */
public final class ColorValueHolder {
    public static synchronized void ensureInitialized() {
    }
}
