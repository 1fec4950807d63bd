// Stand-in for the Primes performance-telemetry client: it records nothing here.
package unnamed;

/** The telemetry client singleton. */
public final class Primes extends AssetLoader {
    private static volatile Primes instance = new Primes();
    public final Impl impl = new Impl();

    public static void initialize(Primes primes) {
        instance = primes;
    }

    public static Primes getInstance() {
        return instance;
    }

    /** The client implementation; it records no metrics. */
    public static final class Impl {
        public void init() {
        }

        public void start() {
        }
    }
}
