// Stand-in for the pending result of a clearcut log request: the request is written to the
// Android log when the session is made, so it is complete at once.
package unnamed;

import android.util.Log;
import com.google.android.gms.common.api.Status;

/** The result of one log request. */
public class Session {
    public static final Status SUCCESS = new Status(0);

    public Session(ClientRequest request) {
        Log.i(ScanResultFactory.TAG, "log request " + request);
    }

    /** Tells the listener the request's status (it is already complete). */
    public void register(CompletionListener listener) {
        listener.onComplete(SUCCESS);
    }

    public void release() {
    }
}
