// Stand-in for the child list of a visual-element node of the interaction-logging library.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The children of a logging node, and the kind under which they hang. */
public final class ComponentHolder {
    public final ActivityComponent parent;
    public int kind;
    public final List<ActivityComponent> children = new ArrayList<>();

    public ComponentHolder(ActivityComponent parent) {
        this.parent = parent;
    }

    public void register(ActivityComponent child) {
        children.add(child);
    }
}
