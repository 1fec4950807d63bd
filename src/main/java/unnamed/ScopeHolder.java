package unnamed;

/**
 * The app's telemetry configuration: the library default.
 */
public final class ScopeHolder {
    public static final Registry instance = new Registry();
}
