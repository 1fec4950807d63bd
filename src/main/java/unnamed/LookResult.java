package unnamed;

/** An entry paired with the pending load of its image data. */
public final class LookResult {
    public final LookEntry entry;
    public final DataSource imageData;

    public LookResult(LookEntry entry, DataSource imageData) {
        this.entry = entry;
        this.imageData = imageData;
    }
}
