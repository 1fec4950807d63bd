/*
 * Broadcast receiver that refreshes every registration whose key names the package carried in the
 * intent extra. The shared registrations map is also consulted by the flag refresh code, which
 * skips packages that already have an entry.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

public final class PackageChangeReceiver extends BroadcastReceiver {

    /**
     * Keyed by RegistrationKey; values are ButtonHolder entries whose owner is a Registration.
     */
    static final ConcurrentMap registrations = new ConcurrentHashMap();

    public static final Object lock = new Object();

    public static volatile boolean initialized;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String string = intent.getStringExtra("com.google.android.gms.phenotype.PACKAGE_NAME");

        // A missing extra, or a name containing "../" or "/..", is ignored.
        if (string != null && !string.contains("../") && !string.contains("/..")) {
            // Iterates over a copy of the keys so that additions or removals during a refresh do
            // not affect the loop.
            List keys = new ArrayList(registrations.keySet());

            int size = keys.size();
            for (int i = 0; i < size; i++) {

                RegistrationKey key = (RegistrationKey) keys.get(i);
                if (((String) key.packageName).equals(string)) {

                    ButtonHolder holder = (ButtonHolder) registrations.get(key);

                    // The entry may have been removed after the key copy was taken.
                    if (holder != null) {

                        Handle affirmative = Registration.defaultHandle;

                        ((Registration) holder.owner).refresh();
                    }
                }
            }
        }
    }


}
