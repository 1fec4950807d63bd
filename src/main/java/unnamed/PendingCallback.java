package unnamed;

/** Callback kept in a list and run, last first, by FilterSettings.runAllCallbacks. */
public interface PendingCallback {
    void invoke();
}
