// Stand-in for the Primes jank-metric config.
package unnamed;

/** Whether jank is measured. */
public final class JankMetricConfig {
    public final boolean enabled;

    JankMetricConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public static JankMetricConfigBuilder newBuilder() {
        return new JankMetricConfigBuilder();
    }
}
