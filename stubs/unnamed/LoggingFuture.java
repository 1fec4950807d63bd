// Stand-in for the future of a clearcut log request.
package unnamed;

import com.google.android.gms.common.api.Status;

/** Completes with the status of a log session; cancelling it runs onCancel. */
public final class LoggingFuture extends cze {
    public final Session session;
    private final Runnable onCancel;

    public LoggingFuture(Session session, Runnable onCancel) {
        this.session = session;
        this.onCancel = onCancel;
    }

    void complete(Status status) {
        set(status);
    }

    @Override
    protected void afterDone() {
        if (isCancelled()) {
            onCancel.run();
        }
    }
}
