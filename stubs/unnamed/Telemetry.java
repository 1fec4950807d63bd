// Stands in for the logging client's per-context storage root, from which its file paths and
// uris are made.
package unnamed;

import android.content.Context;

public final class Telemetry {
    public final Context context;

    public Telemetry(Context context) {
        this.context = context;
    }
}
