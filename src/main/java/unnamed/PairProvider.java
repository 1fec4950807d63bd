package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class PairProvider extends GeneratedFactory {
    public PairProvider(BaseProvider a, BaseProvider b) {
        super(0, a, b);
    }
}
