// Stand-in for the side-surface node factory of the interaction-logging library (the node of a
// dialog shown over a screen).
package unnamed;

/** Creates the logging node of a side surface, keyed by element id. */
public final class ComponentResolver {
    public final ComponentRegistry registry;
    private final IntroTracker key;

    public ComponentResolver(ComponentRegistry registry, IntroTracker key) {
        this.registry = registry;
        this.key = key;
    }

    public ActivityComponent resolve(Object scope) {
        ActivityComponent node = new ActivityComponent();
        node.scope = scope;
        node.kind = key.id;
        return node;
    }
}
