// Stands in for the constraint-layout solver's Guideline widget under a rewritten name.
package unnamed;

public class ap extends an {
}
