package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class ActiveBinding extends GeneratedFactory {
    public ActiveBinding(BaseProvider a) {
        super(0, a);
    }
}
