package unnamed;

/**
 * Generated factory of library services, one per kind (see GeneratedFactory).
 */
public final class IndexedProvider extends GeneratedFactory {
    public IndexedProvider(BaseProvider a, int kind) {
        super(kind, a);
    }
}
