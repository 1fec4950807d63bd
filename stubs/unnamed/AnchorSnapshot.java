// Stands in for the constraint-layout solver's Snapshot.Connection under a rewritten name: the
// connection of one anchor, kept to restore it later.
package unnamed;

public final class AnchorSnapshot {
    public final am anchor;
    public final am target;
    public final int margin;
    public final int strength;
    public final int creator;

    public AnchorSnapshot(am anchor) {
        this.anchor = anchor;
        this.target = anchor.target;
        this.margin = anchor.getMargin();
        this.strength = anchor.strength;
        this.creator = anchor.connectionCreator;
    }
}
