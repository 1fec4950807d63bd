// Stands in for the Material Snackbar.Callback under a rewritten name: told when a
// LookSessionHolder (the Snackbar stand-in) is shown and dismissed.
package unnamed;

public abstract class SessionObserver {
    public static final int DISMISS_EVENT_ACTION = 1;
    public static final int DISMISS_EVENT_TIMEOUT = 2;
    public static final int DISMISS_EVENT_MANUAL = 3;

    public void onShown(Object session) {
        onSessionShown((LookSessionHolder) session);
    }

    public void onDismissed(Object session, int event) {
        onSessionDismissed(event);
    }

    public void onSessionShown(LookSessionHolder session) {
    }

    public void onSessionDismissed(int event) {
    }
}
