// Stand-in for the Primes extra metric configuration; it configures nothing here.
package unnamed;

/** Primes extra metric configuration. */
public final class ExtraMetricConfig {
}
