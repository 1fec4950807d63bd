package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class ExportProvider extends GeneratedFactory {
    public ExportProvider(BaseProvider a, BaseProvider b, BaseProvider c, BaseProvider d,
            BaseProvider e, BaseProvider f, BaseProvider g) {
        super(0, a, b, c, d, e, f, g);
    }
}
