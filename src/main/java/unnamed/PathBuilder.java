package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class PathBuilder extends GeneratedFactory {
    public PathBuilder(BaseProvider a) {
        super(0, a);
    }
}
