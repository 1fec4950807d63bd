// Stands in for Play services' GoogleApiClient.OnConnectionFailedListener.
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface FailureCallbacks {
    void onConnectionFailed(ConnectionResult result);
}
