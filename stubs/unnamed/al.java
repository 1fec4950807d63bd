// Stands in for the constraint-layout solver's SolverVariable under another rewritten name; see
// SolverVariableHolder.
package unnamed;

public final class al extends SolverVariableHolder {
    public al(int type) {
        super(type);
    }
}
