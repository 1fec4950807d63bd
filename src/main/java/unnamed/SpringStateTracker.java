package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the springs that have updated in the current frame; each spring is counted once.
 */
public abstract class SpringStateTracker {
    /** Whether each spring updated in this frame. */
    public final Map updatedSprings = new HashMap();
    public int updatedCount;

    /** Called each time one more spring has updated. */
    public abstract void onSpringUpdated();
}
