// Stand-in for the Primes default service configuration; it configures nothing here.
package unnamed;

/** Primes default service configuration. */
public final class DefaultService {
}
