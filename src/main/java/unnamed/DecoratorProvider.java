package unnamed;

/**
 * Generated factory of library services, one per kind (see GeneratedFactory).
 */
public final class DecoratorProvider extends GeneratedFactory {
    public DecoratorProvider(BaseProvider a, int kind) {
        super(kind, a);
    }
}
