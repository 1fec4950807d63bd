package unnamed;

/**
 * Generated factory of library services, one per kind (see GeneratedFactory).
 */
public final class DecodeFactory extends GeneratedFactory {
    public DecodeFactory(BaseProvider a, BaseProvider b, BaseProvider c, BaseProvider d,
            BaseProvider e, BaseProvider f, int kind) {
        super(kind, a, b, c, d, e, f);
    }

    // The marker only tells this constructor apart from the other one.
    public DecodeFactory(BaseProvider a, BaseProvider b, BaseProvider c, BaseProvider d,
            BaseProvider e, BaseProvider f, int kind, Object marker) {
        this(a, b, c, d, e, f, kind);
    }
}
