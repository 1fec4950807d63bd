// Stand-in for the proto data store's re-run of an update whose stored value changed meanwhile.
package unnamed;

/** Passes the newly stored value on to the next step of the update. */
public final class ComparisonTask implements AsyncTransform {
    public final Object dispatcher;
    public final Object stored;
    public final int kind;

    public ComparisonTask(Object dispatcher, Object stored, int kind) {
        this.dispatcher = dispatcher;
        this.stored = stored;
        this.kind = kind;
    }

    @Override
    public DataSource apply(Object value) {
        return AppUtils.immediateFuture(value);
    }
}
