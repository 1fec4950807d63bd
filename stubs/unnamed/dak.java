// Stands in for Guava's NonCancellationPropagatingFuture: follows a future once run as its
// listener, while cancelling this one before then leaves that future alone.
package unnamed;

public final class dak extends cze implements Runnable {
    private DataSource delegate;

    public dak(DataSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        DataSource source = delegate;
        if (source != null) {
            setFuture(source);
        }
    }

    @Override
    protected void afterDone() {
        delegate = null;
    }
}
