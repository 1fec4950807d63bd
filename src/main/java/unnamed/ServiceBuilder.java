package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class ServiceBuilder extends GeneratedFactory {
    public ServiceBuilder(BaseProvider a, BaseProvider b, BaseProvider c, BaseProvider d,
            BaseProvider e, BaseProvider f, BaseProvider g, BaseProvider h) {
        super(0, a, b, c, d, e, f, g, h);
    }
}
