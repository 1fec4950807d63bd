/*
 * Receives normalized handle moves, and a release when a touch misses the handle.
 */
package unnamed;

public interface PointChangeListener {
    void onPointChanged(float f, float f2);

    void onRelease();
}
