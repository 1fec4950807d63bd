/*
 * Keeps one lazily created FilterProviderHolder. ensureInstance is synchronized, so concurrent
 * first calls cannot create two holders.
 */
package unnamed;

/**
 * Lazily creates a shared {@link FilterProviderHolder} instance.
 */
public final class FilterProviderFactory {
    private static FilterProviderHolder instance;

    public static final String className = FilterProvider.class.getName();

    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new FilterProviderHolder();
        }
    }
}
