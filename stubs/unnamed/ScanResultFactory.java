// Stand-in for the analytics event logger: instead of uploading, it writes each event to the
// Android log under the tag "Analytics".
package unnamed;

import android.content.Context;
import android.util.Log;

/** The event logger bound in the root module; writes every logged event to the Android log. */
public final class ScanResultFactory implements ScanResultHandler {
    public static final String TAG = "Analytics";
    public final ContextualFactory factory;

    public ScanResultFactory(ContextualFactory factory) {
        this.factory = factory;
    }

    @Override
    public void handle(Context context, Object event) {
        Log.i(TAG, event.getClass().getSimpleName() + ": " + String.valueOf(event).trim());
    }
}
