// Stand-in for the Phenotype flag fetch of Play services: no flag server is reachable, so a
// fetch completes with no values.
package unnamed;

/** Fetches the flag configuration of a package. */
public final class FlagFetch {
    public final PhenotypeContext context;
    public final String packageName;
    public final String flag;
    public final boolean checkFlag;

    public FlagFetch(PhenotypeContext context, String packageName, String flag, boolean checkFlag) {
        this.context = context;
        this.packageName = packageName;
        this.flag = flag;
        this.checkFlag = checkFlag;
    }

    public DataSource fetch(String account) {
        return AppUtils.immediateFuture(new FlagValue());
    }
}
