// Stand-in for the Primes network metric configuration; it configures nothing here.
package unnamed;

/** Primes network metric configuration. */
public final class NetworkMetricConfig {
}
