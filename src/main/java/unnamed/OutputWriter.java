package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class OutputWriter extends GeneratedFactory {
    public OutputWriter(BaseProvider a, BaseProvider b) {
        super(0, a, b);
    }
}
