package unnamed;

/**
 * The shared factory of the telemetry client's service that has no inputs.
 */
public final class ShaderHolder {
    public static final Provider instance = new GeneratedFactory(2);
}
