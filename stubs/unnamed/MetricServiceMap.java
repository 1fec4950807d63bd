// Stand-in for the Primes map of metric services.
package unnamed;

import java.util.Map;

/** The metric services by key. */
public final class MetricServiceMap {
    public final Map services;

    public MetricServiceMap(Map services) {
        this.services = services;
    }
}
