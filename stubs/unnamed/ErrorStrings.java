// Stands in for Play services' connection error messages, shown where a map can't be made.
package unnamed;

import android.content.Context;

public final class ErrorStrings {
    private ErrorStrings() {}

    public static String getErrorString(Context context, int errorCode) {
        return "Map unavailable (error " + errorCode + ")";
    }

    /** The label of the button that fixes the error; none of the stand-in's errors has one. */
    public static String getErrorAction(Context context, int errorCode) {
        return null;
    }
}
