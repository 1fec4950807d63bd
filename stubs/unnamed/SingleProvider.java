// Stands in for Dagger's DoubleCheck: a scoped provider that builds its instance once.
package unnamed;

public final class SingleProvider implements Provider {
    private static final Object UNSET = new Object();
    private BaseProvider source;
    private volatile Object instance = UNSET;

    private SingleProvider(BaseProvider source) {
        this.source = source;
    }

    /** Wraps source so that it is asked once; a provider that already memoizes is kept. */
    public static Provider create(BaseProvider source) {
        source.getClass();
        if (source instanceof SingleProvider) {
            return (SingleProvider) source;
        }
        return new SingleProvider(source);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = source.get();
                    instance = result;
                    // The source is no longer needed and may be collected.
                    source = null;
                }
            }
        }
        return result;
    }
}
