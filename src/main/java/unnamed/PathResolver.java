package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class PathResolver extends GeneratedFactory {
    public PathResolver(BaseProvider a) {
        super(0, a);
    }
}
