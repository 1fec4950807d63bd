// Stand-in for the owner of a Phenotype flag snapshot store.
package unnamed;

/** Owner of a flag snapshot store. */
public interface SnapshotOwner {
    CardStore getStore();

    String getLogTag();
}
