// Stands in for the constraint-layout solver's Cache under a rewritten name: the variables of a
// system by index.
package unnamed;

import java.util.Arrays;

public final class DrawContext {
    public SolverVariableHolder[] indexedVariables = new SolverVariableHolder[32];

    /** Makes {@code variable} reachable at its index. */
    void register(SolverVariableHolder variable) {
        if (variable.index >= indexedVariables.length) {
            indexedVariables = Arrays.copyOf(indexedVariables, Math.max(variable.index + 1,
                    indexedVariables.length * 2));
        }
        indexedVariables[variable.index] = variable;
    }
}
