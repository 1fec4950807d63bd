package unnamed;

/**
 * Two roles under one name: the holder of the generated module that binds the session tracker,
 * and a generated factory of a library service (see GeneratedFactory).
 */
public final class SessionHolder extends GeneratedFactory {
    public static final String interfaceName = SessionTracker.class.getName();

    public SessionHolder(BaseProvider a) {
        super(0, a);
    }

    /** The module keeps no state, so there is nothing to create before its bindings. */
    public static synchronized void ensureInitialized() {
    }
}
