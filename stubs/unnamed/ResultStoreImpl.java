// Stand-in for the logging-result store of the analytics library; it stores nothing here.
package unnamed;

/** The default {@link ResultStore}. */
public final class ResultStoreImpl implements ResultStore {
    public final ContextualFactory factory;

    public ResultStoreImpl(ContextualFactory factory) {
        this.factory = factory;
    }
}
