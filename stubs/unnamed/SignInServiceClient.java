// Stands in for Play services' sign-in client. There is no sign-in service here: the client never
// connects, and disconnecting only tells its connection listener.
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class SignInServiceClient implements ClientInterface {
    private final ConnectionListener connectionCallbacks;
    public final FailureCallbacks failureCallbacks;

    public SignInServiceClient(Context context, Looper looper, ClientConfig settings, ConnectionListener connectionCallbacks,
            FailureCallbacks failureCallbacks) {
        this.connectionCallbacks = connectionCallbacks;
        this.failureCallbacks = failureCallbacks;
    }

    @Override
    public void disconnect(String reason) {
        if (connectionCallbacks != null) {
            connectionCallbacks.onConnectionSuspended(1);
        }
    }
}
