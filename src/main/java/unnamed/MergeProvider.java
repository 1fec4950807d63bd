package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class MergeProvider extends GeneratedFactory {
    public MergeProvider(BaseProvider a, BaseProvider b) {
        super(0, a, b);
    }
}
