package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class TileProvider extends GeneratedFactory {
    public TileProvider(BaseProvider a, BaseProvider b, BaseProvider c, BaseProvider d,
            BaseProvider e, BaseProvider f) {
        super(0, a, b, c, d, e, f);
    }
}
