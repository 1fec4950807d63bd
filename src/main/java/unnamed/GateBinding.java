package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class GateBinding extends GeneratedFactory {
    public GateBinding(BaseProvider a, BaseProvider b) {
        super(0, a, b);
    }
}
