// Stand-in for the Primes memory-metric config.
package unnamed;

/** How memory is measured (2 off, 3 on). */
public final class MemoryMetricConfig {
    public final int enablement;

    MemoryMetricConfig(int enablement) {
        this.enablement = enablement;
    }

    public static MemoryMetricConfigBuilder newBuilder() {
        return new MemoryMetricConfigBuilder();
    }
}
