package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class FilterSupplier extends GeneratedFactory {
    public FilterSupplier(BaseProvider a) {
        super(0, a);
    }
}
