// Stand-in for the Primes timer metric configuration; it configures nothing here.
package unnamed;

/** Primes timer metric configuration. */
public final class TimerMetricConfig {
}
