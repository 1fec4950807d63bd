// Stands in for the constraint-layout solver's SolverVariable under a rewritten name: a variable
// with its index in the system, its type, the rows that use it and a goal vector.
package unnamed;

import java.util.Arrays;

public class SolverVariableHolder {
    public final float[] values = new float[6];
    public int index = -1;
    public int type;
    public int rowIndex = -1;
    public LinearRow[] rows = new LinearRow[8];
    public int rowCount;

    public SolverVariableHolder(int type) {
        this.type = type;
    }

    /** Clears the variable so it can be reused. */
    public final void reset() {
        index = -1;
        rowIndex = -1;
        rowCount = 0;
        Arrays.fill(values, 0);
        Arrays.fill(rows, null);
    }
}
