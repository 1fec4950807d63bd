/*
 * Wraps another Provider and exposes it as an Optional. With kind 0 the Optional holds the
 * delegate itself; otherwise it holds the delegate's current value. wrap builds the kind-0 form.
 */
package unnamed;

public final class DelegatingProvider implements Provider {
    private final int kind;
    private final Provider delegate;

    private DelegatingProvider(Provider delegate, int kind) {
        this.kind = kind;
        // getClass() throws NullPointerException on a null delegate, so construction fails at
        // once.
        delegate.getClass();
        this.delegate = delegate;
    }

    // The extra parameter only distinguishes this constructor from the private one
    public DelegatingProvider(Provider delegate, int kind, byte[] marker) {
        this.kind = kind;
        delegate.getClass();
        this.delegate = delegate;
    }

    public static Provider wrap(Provider provider) {
        return new DelegatingProvider(provider, 0);
    }

    /**
     * Both branches return resolve(), so get yields an Optional for any kind.
     */
    @Override
    public final Object get() {
        if (kind != 0) {
            return resolve();
        }
        return resolve();
    }

    public final Optional resolve() {
        if (kind != 0) {
            return Optional.of(delegate.get());
        }
        return Optional.of(delegate);
    }
}
