// Stands in for the internal services of the performance-telemetry (Primes) and logging client
// libraries that the component's generated factories build (metric recorders, transmitters,
// exporters, their configs). Those libraries are not part of this program: a service here keeps
// only the inputs it was built from and does nothing.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class HostService {
    /** The factory that built it, with its kind. */
    public final String name;
    public final List<Object> inputs;

    public HostService(String name, Object[] inputs) {
        this.name = name;
        this.inputs = Arrays.asList(inputs);
    }

    @Override
    public String toString() {
        return name;
    }
}
