// Stand-in for the event logger of the analytics library (bound in the root module).
package unnamed;

import android.content.Context;

/** Logs an app event (an {@link EventPayload} or a {@link VisualElementEvent}). */
public interface ScanResultHandler {
    void handle(Context context, Object event);

    default void log(Context context, Object event) {
        handle(context, event);
    }
}
