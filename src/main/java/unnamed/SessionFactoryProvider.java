package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class SessionFactoryProvider extends GeneratedFactory {
    public SessionFactoryProvider(BaseProvider a) {
        super(0, a);
    }
}
