package unnamed;

/**
 * The shared factory of the logging client's element that has no inputs.
 */
public final class ListProviderHolder {
    public static final Provider instance = new GeneratedFactory(1);
}
