// Stands in for Play services' Api.AbstractClientBuilder: makes the client of one API.
package unnamed;

import android.content.Context;
import android.os.Looper;

public abstract class BaseClientBuilder {
    public abstract ClientInterface createClient(Context context, Looper looper, ClientConfig settings, Object options,
            ConnectionListener connectionCallbacks, FailureCallbacks failureCallbacks);
}
