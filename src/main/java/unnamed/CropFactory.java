package unnamed;

/**
 * Generated factory of library services, one per kind (see GeneratedFactory).
 */
public final class CropFactory extends GeneratedFactory {
    public CropFactory(BaseProvider a, BaseProvider b, BaseProvider c, BaseProvider d,
            BaseProvider e, BaseProvider f, BaseProvider g, int kind) {
        super(kind, a, b, c, d, e, f, g);
    }

    // The marker only tells this constructor apart from the other one.
    public CropFactory(BaseProvider a, BaseProvider b, BaseProvider c, BaseProvider d,
            BaseProvider e, BaseProvider f, BaseProvider g, int kind, Object marker) {
        this(a, b, c, d, e, f, g, kind);
    }
}
