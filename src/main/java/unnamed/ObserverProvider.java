package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class ObserverProvider extends GeneratedFactory {
    public ObserverProvider(BaseProvider a, BaseProvider b) {
        super(0, a, b);
    }
}
