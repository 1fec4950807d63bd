// Stand-in for the binding factory of the interaction-logging library.
package unnamed;

/** Creates the visual-element binding for an element id. */
public interface ComponentFactory {
    FilterViewBinding create(int id);
}
