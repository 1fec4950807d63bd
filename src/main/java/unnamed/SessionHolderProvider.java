package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class SessionHolderProvider extends GeneratedFactory {
    public SessionHolderProvider(BaseProvider a, BaseProvider b) {
        super(0, a, b);
    }
}
