package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class ResultProvider extends GeneratedFactory {
    public ResultProvider(BaseProvider a) {
        super(0, a);
    }
}
