package unnamed;

/**
 * Generated factory of library services, one per kind (see GeneratedFactory).
 */
public final class SaveFactory extends GeneratedFactory {
    public SaveFactory(BaseProvider a, BaseProvider b, BaseProvider c, BaseProvider d,
            BaseProvider e, BaseProvider f, BaseProvider g, BaseProvider h, BaseProvider i,
            BaseProvider j, BaseProvider k, BaseProvider l, int kind) {
        super(kind, a, b, c, d, e, f, g, h, i, j, k, l);
    }

    // The marker only tells this constructor apart from the other one.
    public SaveFactory(BaseProvider a, BaseProvider b, BaseProvider c, BaseProvider d,
            BaseProvider e, BaseProvider f, BaseProvider g, BaseProvider h, BaseProvider i,
            BaseProvider j, BaseProvider k, BaseProvider l, int kind, Object marker) {
        this(a, b, c, d, e, f, g, h, i, j, k, l, kind);
    }
}
