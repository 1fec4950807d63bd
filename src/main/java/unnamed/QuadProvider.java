package unnamed;

/**
 * Generated factory of library services, one per kind (see GeneratedFactory).
 */
public final class QuadProvider extends GeneratedFactory {
    public QuadProvider(BaseProvider a, BaseProvider b, BaseProvider c, BaseProvider d, int kind) {
        super(kind, a, b, c, d);
    }

    // The marker only tells this constructor apart from the other one.
    public QuadProvider(BaseProvider a, BaseProvider b, BaseProvider c, BaseProvider d, int kind,
            Object marker) {
        this(a, b, c, d, kind);
    }
}
