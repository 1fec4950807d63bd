// Stands in for Dagger's DelegateFactory: breaks a dependency cycle; the component sets the
// delegate once, after the providers that depend on this one exist.
package unnamed;

public final class LazyRef implements Provider {
    public BaseProvider delegate;

    @Override
    public Object get() {
        if (delegate == null) {
            throw new IllegalStateException("The delegate is not set yet");
        }
        return delegate.get();
    }
}
