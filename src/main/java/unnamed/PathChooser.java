package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class PathChooser extends GeneratedFactory {
    public PathChooser(BaseProvider a, BaseProvider b, BaseProvider c) {
        super(0, a, b, c);
    }
}
