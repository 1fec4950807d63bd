package unnamed;

/**
 * Provides access to a filter provider.
 */
public interface FilterProviderSource {

    /**
     * Returns the {@link FilterProvider} instance.
     */
    FilterProvider getFilterProvider();
}
