package unnamed;

/**
 * Lazily creates a shared {@link ClientProviderHolder} instance.
 */
public final class PickerFactory {
    private static ClientProviderHolder instance;

    public static final String className = ClientProvider.class.getName();

    /**
     * Ensures {@link #instance} is initialized exactly once.
     */
    public static synchronized void ensureInstance() {
        // Synchronized makes check-then-create atomic, so every caller shares one holder.
        if (instance == null) {
            instance = new ClientProviderHolder();
        }
    }
}
