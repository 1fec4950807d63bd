/*
 * Registers an IntArrayConfigurator with ClientManager at most once per loaded class.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OneTimeSetup {

    public static final int defaultValue;

    private static final AtomicBoolean initialized;

    static {
        defaultValue = 0;
        initialized = new AtomicBoolean(false);
    }

    public static void setup(int... values) {
        // compareAndSet lets only the first caller through, even under races; later calls and
        // their values are ignored.
        if (initialized.compareAndSet(false, true)) {
            IntArrayConfigurator configurator = new IntArrayConfigurator(values);
            ClientManager.addCallback(configurator);
        }
    }
}
