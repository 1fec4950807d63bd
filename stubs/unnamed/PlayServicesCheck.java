// Stands in for Play services' GoogleApiAvailability check. The services the scanner needs, its
// barcode detector, are stood in for here too, so they are always available.
package unnamed;

import android.content.Context;

public final class PlayServicesCheck {
    public static final PlayServicesCheck INSTANCE = new PlayServicesCheck();
    /** ConnectionResult.SUCCESS. */
    private static final int SUCCESS = 0;

    private PlayServicesCheck() {
    }

    /** The status of the services at the least version given: 0 when usable. */
    public int check(Context context, int minVersion) {
        return SUCCESS;
    }
}
