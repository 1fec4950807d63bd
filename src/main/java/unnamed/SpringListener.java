package unnamed;

/**
 * Hears the changes of a {@link SpringSimulation}.
 */
public abstract class SpringListener {
    /** Called when the spring's target or position changes. */
    public void onUpdate(SpringSimulation spring) {
    }

    /** Called with the new position when the spring moves. */
    public void onPositionChanged(double position) {
    }
}
