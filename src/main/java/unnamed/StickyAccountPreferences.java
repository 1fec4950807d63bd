/*
 * Opens the private SharedPreferences file that holds sticky account names, read by the flag fetch
 * code under each config's preference key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import j$.util.concurrent.ConcurrentHashMap;

public final class StickyAccountPreferences {

    static {
        new ConcurrentHashMap<>();
    }

    public static SharedPreferences getStickyAccountPreferences(Context context) {
        // Mode 0 is MODE_PRIVATE.
        return context.getSharedPreferences("PhenotypeStickyAccount", 0);
    }
}
