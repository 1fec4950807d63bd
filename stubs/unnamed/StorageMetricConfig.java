// Stand-in for the Primes storage metric configuration; it configures nothing here.
package unnamed;

/** Primes storage metric configuration. */
public final class StorageMetricConfig {
}
