// Stand-in for the builder of the Primes memory-metric config.
package unnamed;

/** Builds a {@link MemoryMetricConfig}. */
public final class MemoryMetricConfigBuilder {
    public int enablement;

    public MemoryMetricConfig build() {
        return new MemoryMetricConfig(enablement);
    }
}
