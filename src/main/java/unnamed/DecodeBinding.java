package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class DecodeBinding extends GeneratedFactory {
    public DecodeBinding(BaseProvider a, BaseProvider b, BaseProvider c) {
        super(0, a, b, c);
    }
}
