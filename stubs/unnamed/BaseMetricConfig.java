// Stand-in for the Primes base metric configuration; it configures nothing here.
package unnamed;

/** Primes base metric configuration. */
public final class BaseMetricConfig {
}
