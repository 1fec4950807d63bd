/*
 * Receives normalized point moves and selection toggles from a point overlay.
 */
package unnamed;

public interface ParameterChangeListener {
    void onPointChanged(float f, float f2);

    void onToggled(boolean z);
}
