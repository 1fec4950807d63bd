// Stands in for the constraint-layout solver's LinearSystem under a rewritten name: its variable
// count, variable cache and rows.
package unnamed;

public final class EquationSystem {
    public int size;
    public final DrawContext cache = new DrawContext();
    public LinearRow[] rows = new LinearRow[32];
}
