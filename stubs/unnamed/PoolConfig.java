// Stand-in for the Primes thread-pool configuration.
package unnamed;

/** Size of the telemetry thread pool (at most 2). */
public final class PoolConfig {
    public final int poolSize = 2;

    public PoolConfig(Object marker) {
    }
}
