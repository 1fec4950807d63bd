// Stand-in for the Phenotype package registration config.
package unnamed;

/** How a package's flags are registered and fetched. */
public final class FlagConfig {
    public boolean hasNames;
    public boolean checkFlag;
    public boolean useStickyAccount;
    public String preferenceKey = "";
}
