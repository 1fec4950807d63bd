package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class TaskProvider extends GeneratedFactory {
    public TaskProvider(BaseProvider a, BaseProvider b, BaseProvider c) {
        super(0, a, b, c);
    }
}
