// Stands in for Play services' GoogleApiAvailability. The stand-in services (the map) are always
// there, so the check reports success and no error needs resolving.
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ApiAvailability {
    public static final int SUCCESS = 0;

    public int isGooglePlayServicesAvailable(Context context) {
        return SUCCESS;
    }

    /** The intent that fixes the error; null, as there is none to fix. */
    public Intent getErrorResolutionIntent(Context context, int errorCode, String tag) {
        return null;
    }
}
