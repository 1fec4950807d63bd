/*
 * Spreads six-slot value vectors through the rows of an EquationSystem. solve first resets each
 * variable from index 1 up to size-1 to a unit vector in the slot named by its index, collecting
 * the variables of type 4 as active. It then walks the active list: for each active variable tied
 * to a row, every variable in that row receives the row coefficient times the active vector and
 * joins the list if new, and the active vector is then zeroed. toString prints the vector of each
 * active variable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class LinearSolver {
	public final ArrayList activeVariables;
	
	public LinearSolver() {
		activeVariables = new ArrayList();
	}
	
    public final void solve(EquationSystem equationsystem) {
        // The list is cleared first, so it only reflects the latest solve call.
        activeVariables.clear();
        // Starts at 1, so the variable at index 0 is never reset or collected.
        for(int i = 1; i < equationsystem.size; i++) {
            SolverVariableHolder solvervariable = ((SolverVariableHolder[])equationsystem.cache.indexedVariables)[i];
            int j = 0;
            do {
                if(j >= 6)
                    break;
                solvervariable.values[j] = 0.0F;
                j++;
            } while(true);
            // For example, index 2 gives [0,0,1,0,0,0]; an index of 6 or more would fall outside
            // the array.
            solvervariable.values[solvervariable.index] = 1.0F;
            if(solvervariable.type == 4)
                activeVariables.add(solvervariable);
        }

        // The size is read once, so variables appended during this loop are added to the list but
        // not expanded in the same call.
        int size = activeVariables.size();
        for(int k = 0; k < size; k++) {
            SolverVariableHolder solvervariable1 = (SolverVariableHolder)activeVariables.get(k);
            // A rowIndex of -1 means the variable has no row, and it keeps its vector unchanged.
            if(solvervariable1.rowIndex != -1) {
                RowVariables arowentry = equationsystem.rows[solvervariable1.rowIndex].system;
                int i1 = arowentry.currentSize;
                for(int j1 = 0; j1 < i1; j1++) {
                    SolverVariableHolder solvervariable2 = arowentry.getVariable(j1);
                    if(solvervariable2 == null)
                        continue;
                    float f = arowentry.getVariableValue(j1);
                    int k1 = 0;
                    do {
                        if(k1 >= 6)
                            break;
                        // For example, a coefficient of 0.5 and vector [0,0,1,0,0,0] add 0.5 to
                        // slot 2 of the row variable.
                        solvervariable2.values[k1] += f * solvervariable1.values[k1];
                        k1++;
                    } while(true);
                    // contains scans the list, so each variable appears in it at most once.
                    if(!activeVariables.contains(solvervariable2))
                        activeVariables.add(solvervariable2);
                }

                int i2 = 0;
                do {
                    if(i2 >= 6)
                        break;
                    // Zeroed after distribution, so its contribution now lives only in the row's
                    // variables.
                    solvervariable1.values[i2] = 0.0F;
                    i2++;
                } while(true);
            }
        }

    }

    @Override
    public final String toString() {
        String s = "Goal: ";
        int i = activeVariables.size();
        for(int j = 0; j < i; j++) {
            SolverVariableHolder solvervariable = (SolverVariableHolder)activeVariables.get(j);
            Objects.toString(solvervariable);
            s = (new StringBuilder(String.valueOf(s))).append("null").toString();
            s = (new StringBuilder(String.valueOf(s))).append("[").toString();
            // Each vector prints as six comma-separated values closed by "] ".
            for(int k = 0; k < 6; k++) {
                s = (new StringBuilder(String.valueOf(s))).append(solvervariable.values[k]).toString();
                s = k >= 5 ? (new StringBuilder(String.valueOf(s))).append("] ").toString() : (new StringBuilder(String.valueOf(s))).append(", ").toString();
            }

        }

        return s;
    }

}
