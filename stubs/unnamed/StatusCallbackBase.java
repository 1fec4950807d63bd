// Stands in for Play services' status callback binder: the service reports the status of a call.
// The code overrides it under two names; reportStatus is the entry and hands on to deliverStatus.
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class StatusCallbackBase {
    public void reportStatus(Status status) {
        deliverStatus(status);
    }

    public void deliverStatus(Status status) {
    }
}
