// Stand-in for the Primes optional telemetry configuration; it configures nothing here.
package unnamed;

/** Primes optional telemetry configuration. */
public final class Registry {
}
