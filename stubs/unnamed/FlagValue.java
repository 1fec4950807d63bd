// Stand-in for the flag values of a Phenotype fetch or store.
package unnamed;

/** Flag values by name. */
public final class FlagValue {
    public final FlagMap values = new FlagMap();
}
