// Stands in for Dagger's InstanceFactory (a provider of one given instance) and SingleCheck (a
// provider that asks its factory once, without locking), which the code reaches under one name.
package unnamed;

public final class ProviderFactory implements Provider {
    private static final Object UNSET = new Object();
    /** The held instance, or the factory that builds it. */
    public final Object of;
    private Object instance;

    private ProviderFactory(Object of, Object instance) {
        this.of = of;
        this.instance = instance;
    }

    /** A provider of the given instance, which must not be null. */
    public static ProviderFactory create(Object instance) {
        instance.getClass();
        return new ProviderFactory(instance, instance);
    }

    /** A factory is asked once and its result kept; any other object is provided as it is. */
    public static Provider of(Object source) {
        if (source instanceof BaseProvider) {
            return new ProviderFactory(source, UNSET);
        }
        return create(source);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            result = ((BaseProvider) of).get();
            instance = result;
        }
        return result;
    }
}
