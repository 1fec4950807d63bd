// Stand-in for the builder of the Primes jank-metric config.
package unnamed;

/** Builds a {@link JankMetricConfig}. */
public final class JankMetricConfigBuilder {
    private boolean enabled;

    public JankMetricConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public JankMetricConfig build() {
        return new JankMetricConfig(enabled);
    }
}
