package unnamed;

import android.util.Log;

/**
 * The interaction log of the logging client. The client can't reach its server here: each
 * interaction is written to the Android log instead.
 */
public final class IntroBuilder {
    public static final String TAG = "Interaction";

    /** Writes one interaction: its type and the element it happened on. */
    public void write(int type, Object element) {
        Log.i(TAG, "type " + type + " on " + element);
    }
}
