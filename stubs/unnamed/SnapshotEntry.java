// Stand-in for an entry written to a Phenotype flag snapshot.
package unnamed;

/** One entry of a snapshot write. */
public final class SnapshotEntry {
    public SnapshotEntry(Object marker) {
    }
}
