// Stands in for the one-time set-up of Play services' feedback client; the stand-in needs none.
package unnamed;

import android.content.Context;

public final class StrictModeUtils {
    private StrictModeUtils() {}

    public static void apply(Context context) {
    }
}
