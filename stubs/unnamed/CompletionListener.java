// Stand-in for the status listener of a Play services pending result.
package unnamed;

import com.google.android.gms.common.api.Status;

/** Completes a logging future when its log session finishes. */
public final class CompletionListener {
    private final LoggingFuture future;

    public CompletionListener(LoggingFuture future) {
        this.future = future;
    }

    public void onComplete(Status status) {
        future.complete(status);
    }
}
