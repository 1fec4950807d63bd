package unnamed;

/**
 * Holder of the generated module that binds the value entries.
 * The module keeps no state, so there is nothing to create before its bindings.
 */
public final class ValueProviderHolder {
    public static final String interfaceName = ValueSource.class.getName();
    public static final String interfaceName2 = ValueConsumer.class.getName();

    public static synchronized void ensureInitialized() {
    }
}
