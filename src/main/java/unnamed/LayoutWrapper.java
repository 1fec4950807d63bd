package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class LayoutWrapper extends GeneratedFactory {
    public LayoutWrapper(BaseProvider a) {
        super(0, a);
    }
}
