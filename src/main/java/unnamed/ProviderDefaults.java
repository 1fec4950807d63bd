package unnamed;

/**
 * The app's binding of the telemetry thread configuration: the library default.
 */
public final class ProviderDefaults {
    public static final Provider instance = ThreadPool::new;
}
