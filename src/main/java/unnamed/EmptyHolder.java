package unnamed;

/**
 * The shared factory of a telemetry service that has no inputs.
 */
public final class EmptyHolder {
    public static final BaseProvider instance = new GeneratedFactory(0);
}
