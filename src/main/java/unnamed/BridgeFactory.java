package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class BridgeFactory extends GeneratedFactory {
    public BridgeFactory(BaseProvider a, BaseProvider b, BaseProvider c, BaseProvider d,
            BaseProvider e, BaseProvider f, BaseProvider g, BaseProvider h, BaseProvider i,
            BaseProvider j) {
        super(0, a, b, c, d, e, f, g, h, i, j);
    }
}
