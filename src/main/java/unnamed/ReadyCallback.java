package unnamed;

/** Called once the editor's filter session is ready. */
public interface ReadyCallback {
    void onReady();
}
