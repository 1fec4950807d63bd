package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

/** The app's shared preferences: the settings screen writes them, the editor and export read them. */
public final class SettingsPreferences {
    /** Name of the preferences file; the settings screens bind their PreferenceManager to it. */
    public static final String NAME = "settings";

    private SettingsPreferences() {}

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(Context context) {
        return get(context);
    }

    public static SharedPreferences getDefault(Context context) {
        return get(context);
    }

    /** The longest output edge chosen in the settings; 0 keeps the rendered size. */
    public static int getMaxEdgeLength(Context context) {
        Resources res = context.getResources();
        String fallback = res.getString(2131886187);
        String value = get(context).getString(res.getString(2131886224), fallback);
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return Integer.parseInt(fallback);
        }
    }

    /** 0 for PNG, 1 for JPEG: the quality setting's "0" entry stands for lossless PNG. */
    public static int getExportFormat(Context context) {
        Resources res = context.getResources();
        String value = get(context).getString(res.getString(2131886225), res.getString(2131886188));
        return "0".equals(value) ? 0 : 1;
    }
}
