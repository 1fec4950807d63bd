// Stands in for the support library's AppCompatDelegate under its rewritten name: the app-wide
// default night mode, handed on to android.support.v7.app.AppCompatDelegate.
package unnamed;

import android.support.v7.app.AppCompatDelegate;

public abstract class OrientationHelper {
    /** The default night mode (AppCompatDelegate.MODE_NIGHT_*); follows the system at first. */
    public static int DEFAULT_MODE = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;

    /** Rewritten setDefaultNightMode: 1 is day, 2 is night. */
    public static void setMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
        DEFAULT_MODE = AppCompatDelegate.getDefaultNightMode();
    }

    /** Rewritten setDefaultNightMode. */
    public static void setOrientation(int mode) {
        setMode(mode);
    }
}
