// Stand-in for the analytics library's app-session tracker; it tracks nothing here.
package unnamed;

import android.app.Application;

/** Tracks app sessions of the application for its two listeners. */
public final class SessionTracker {
    public final Application application;
    public final SessionListener first;
    public final SessionListener second;

    public SessionTracker(Application application, SessionListener first, SessionListener second) {
        this.application = application;
        this.first = first;
        this.second = second;
    }
}
