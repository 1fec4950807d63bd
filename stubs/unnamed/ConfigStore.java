// Stand-in for the Phenotype flag store: holds the committed flag values (none arrive here).
package unnamed;

import java.util.Map;

/** The committed flag values of a package and the snapshot version they belong to. */
public final class ConfigStore {
    public final Snapshot snapshot = new Snapshot();
    private final FlagValue flags = new FlagValue();
    private final String packageName;

    ConfigStore(String packageName) {
        this.packageName = packageName;
    }

    public static ConfigStore of(PhenotypeContext context) {
        return context.getStore();
    }

    public FlagValue getFlags() {
        return flags;
    }

    /** Completes with the name of the package whose flags are stored. */
    public DataSource load() {
        return AppUtils.immediateFuture(packageName);
    }

    /** Moves the snapshot on, so each flag reads its value from the store again. */
    public void reload() {
        synchronized (flags) {
            snapshot.version++;
        }
    }

    /** Stores the given values and moves the snapshot to a new version. */
    public DataSource commit(Map values) {
        synchronized (flags) {
            flags.values.putAll(values);
            snapshot.version++;
        }
        return AppUtils.immediateFuture(null);
    }
}
