// Stand-in for the Primes trace configuration; it configures nothing here.
package unnamed;

/** Primes trace configuration. */
public final class TraceMetricConfig {
}
