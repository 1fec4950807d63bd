package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class ParamProvider extends GeneratedFactory {
    public ParamProvider(BaseProvider a) {
        super(0, a);
    }
}
