package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class PreviewFactory extends GeneratedFactory {
    public PreviewFactory(BaseProvider a, BaseProvider b, BaseProvider c, BaseProvider d,
            BaseProvider e, BaseProvider f, BaseProvider g, BaseProvider h, BaseProvider i) {
        super(0, a, b, c, d, e, f, g, h, i);
    }
}
