// Stand-in for the Primes helper that takes an optional config or a default one.
package unnamed;

/** Optional-or-default for Primes configs. */
public final class OptionalUtils {
    public static Object getOrCreate(Optional value, Provider fallback) {
        return value.isPresent() ? value.get() : fallback.get();
    }
}
