package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class FilterSource extends GeneratedFactory {
    public FilterSource(BaseProvider a, BaseProvider b, BaseProvider c) {
        super(0, a, b, c);
    }
}
