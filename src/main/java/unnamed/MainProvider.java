package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class MainProvider extends GeneratedFactory {
    public MainProvider(BaseProvider a, BaseProvider b, BaseProvider c, BaseProvider d,
            BaseProvider e, BaseProvider f, BaseProvider g, BaseProvider h, BaseProvider i,
            BaseProvider j) {
        super(0, a, b, c, d, e, f, g, h, i, j);
    }
}
