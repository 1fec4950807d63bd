// Stand-in for the interface of the interaction-logging library for activities with a root.
package unnamed;

/** An activity that owns the root its visual elements are attached to. */
public interface VisualElementRootProvider {
    Object getVisualElementRoot();
}
