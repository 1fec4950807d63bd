// Stand-in for the formatted logging helper of the common libraries.
package unnamed;

import android.util.Log;
import java.util.logging.Level;

/** Writes a formatted message to the Android log. */
public final class LogUtil {
    public static void log(Level level, String tag, Throwable error, String format, Object... args) {
        String message = String.format(format, args);
        if (level.intValue() >= Level.WARNING.intValue()) {
            Log.w(tag, message, error);
        } else {
            Log.i(tag, message, error);
        }
    }
}
