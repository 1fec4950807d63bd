// Stands in for Play services' result holder, which receives the status of a finished call.
package unnamed;

import com.google.android.gms.common.api.Status;

public interface ResultHolder {
    void notifyStatus(Status status);
}
