// Stands in for a deferred lifecycle step of Play services Maps' MapView: kind 1 creates the map,
// kind 0 (the map's resume) has nothing to do for the stand-in.
package unnamed;

public final class CompanionCallback {
    private final MapLifecycleHelper delegate;
    private final int kind;

    public CompanionCallback(MapLifecycleHelper delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    void run() {
        if (kind == 1) {
            delegate.createMap();
        }
    }
}
