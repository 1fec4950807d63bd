// Stand-in for the Phenotype config loader task; no flag server is reachable, so it loads nothing.
package unnamed;

/** Refreshes the stored flags of a package. */
public final class ConfigLoader implements Runnable {
    public final PhenotypeContext context;
    public final String packageName;
    public final int mode;

    public ConfigLoader(PhenotypeContext context, String packageName, int mode) {
        this.context = context;
        this.packageName = packageName;
        this.mode = mode;
    }

    public ConfigLoader() {
        this(null, null, 0);
    }

    @Override
    public void run() {
    }
}
