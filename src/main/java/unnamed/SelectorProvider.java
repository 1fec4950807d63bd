package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class SelectorProvider extends GeneratedFactory {
    public SelectorProvider(BaseProvider a, BaseProvider b, BaseProvider c) {
        super(0, a, b, c);
    }
}
