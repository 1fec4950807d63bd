package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The app's shared preferences: the settings screen writes them, the editor and export read them. */
public final class SettingsPreferences {

    private SettingsPreferences() {}

    public static SharedPreferences get(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getPreferences(Context context) {
        return get(context);
    }

    public static SharedPreferences getDefault(Context context) {
        return get(context);
    }
}
