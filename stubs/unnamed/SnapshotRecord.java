// Stand-in for a Phenotype flag snapshot record to update.
package unnamed;

/** A stored flag snapshot: its owner, file and tag. */
public final class SnapshotRecord {
    public Object owner;
    public Object uri;
    public String tag;
}
