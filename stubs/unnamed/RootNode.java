// Stands in for the constraint-layout solver's ConstraintWidgetContainer (the root container,
// laid out on its own) under a rewritten name.
package unnamed;

public class RootNode extends ChildContainer {
}
