// Stand-in for the Primes thread configuration; it configures nothing here.
package unnamed;

/** Primes thread configuration. */
public final class ThreadPool {
}
