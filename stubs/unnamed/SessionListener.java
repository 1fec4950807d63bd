// Stands in for a listener of the analytics library's app-session tracker (SessionTracker);
// the tracker stand-in reports no sessions, so the listener only keeps what it was made with.
package unnamed;

import android.content.Context;

public final class SessionListener {
    public final Context context;
    /** Which session callbacks the listener serves (0 or 1). */
    public final int kind;

    public SessionListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
