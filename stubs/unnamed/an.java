// Stands in for the constraint-layout solver's ConstraintWidget under another rewritten name (the
// owner type of an anchor); see BaseNode.
package unnamed;

public class an extends BaseNode {
}
