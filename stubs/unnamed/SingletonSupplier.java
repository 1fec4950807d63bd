// Stand-in for the default suppliers of the Primes and logging-client configs (one per kind).
package unnamed;

/** Supplies the default object of its kind. */
public final class SingletonSupplier implements Provider {
    private final int kind;

    public SingletonSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new BaseMetricConfig();
            case 1:
                return OptionalValue.fromNullable(null);
            case 2:
                return new ExtraMetricConfig();
            case 3:
                return JankMetricConfig.newBuilder().build();
            case 4:
                return new TraceMetricConfig();
            case 6:
                return new StorageMetricConfig();
            case 8:
                return new TimerMetricConfig();
            case 9:
                return new ThreadPool();
            case 10:
                return new NetworkMetricConfig();
            default:
                throw new IllegalStateException("No default of kind " + kind);
        }
    }
}
