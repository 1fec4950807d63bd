package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class ResourceWrapper extends GeneratedFactory {
    public ResourceWrapper(BaseProvider a) {
        super(0, a);
    }
}
