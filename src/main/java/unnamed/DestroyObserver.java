package unnamed;

/** Told when the activity it is registered with is destroyed. */
public interface DestroyObserver extends ActivityListener {
    void onDestroy();
}
