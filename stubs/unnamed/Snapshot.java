// Stand-in for a versioned Phenotype flag snapshot.
package unnamed;

/** The version of a package's stored flags; it moves on each commit. */
public final class Snapshot {
    volatile int version;

    public int getVersion() {
        return version;
    }
}
