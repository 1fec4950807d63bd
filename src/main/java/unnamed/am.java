/*
 * Represents one anchor of an owner object, which can link to a single target anchor with a
 * margin, a gone margin, a strength and a creator code. Unless forced, connect checks that the two
 * anchor types fit before linking, and leaves the old link untouched when they do not. getMargin
 * chooses between the two margins using the K field of the owner and of the target's owner.
 * toString follows the chain of targets, using a visited set so that a cycle ends.
 */
package unnamed;

import java.util.HashSet;

public final class am {
    final an owner;

    final int type;

    am target;
    public int margin = 0;
    /**
     * -1 means there is no gone margin; getMargin uses the value only when it is 0 or more.
     */
    int goneMargin = -1;
    public int strength = 1;
    public int connectionCreator = 0;
    public al solverVariable;
    public int resolutionLimit = 1;

    public am(an owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    private final String buildConnectionChain(HashSet visited) {
        // add returns false for an anchor already seen, which ends the walk with "<-". Because
        // toString does not add the start anchor, A linked to B linked back to A prints A, B, A
        // and then "<-".
        if (visited.add(this)) {
            StringBuilder stringBuilder = new StringBuilder("null:");
            stringBuilder.append(b.q(this.type));
            am connected = this.target;
            stringBuilder.append(connected != null ? " connected to ".concat(connected.buildConnectionChain(visited)) : "");
            return stringBuilder.toString();
        }
        return "<-";
    }

    public final int getMargin() {
        // An owner with K of 8 gives a margin of 0. Otherwise, for example, margin 16 and gone
        // margin 4 with a target owner whose K is 8 give 4.
        if (this.owner.K == 8) {
            return 0;
        }
        int gone = this.goneMargin;
        if (gone >= 0) {
            am connected = this.target;
            if (connected != null && connected.owner.K == 8) {
                return gone;
            }
        }
        return this.margin;
    }

    public final void reset() {
        this.target = null;
        this.margin = 0;
        this.goneMargin = -1;
        this.strength = 2;
        this.connectionCreator = 0;
        this.resolutionLimit = 1;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    public final void connect(am toAnchor, int newMargin, int newGoneMargin, int newStrength, int creator, boolean force) {
        // A null target clears the link even when force is false, leaving creator 2 and strength
        // 1.
        if (toAnchor == null) {
            this.target = null;
            this.margin = 0;
            this.goneMargin = -1;
            this.strength = 1;
            this.connectionCreator = 2;
            return;
        }
        if (!force) {
            int targetType = toAnchor.type;
            int ownType = this.type;
            // Same-type links are accepted except for type 7, and for type 6 unless r() is true on
            // both owners.
            if (targetType == ownType) {
                if (ownType == 7 || ownType == 6 && (!toAnchor.owner.r() || !this.owner.r())) {
                    return;
                }
            } else {
                // Anchors of different types connect only in these combinations.
                boolean compatible;
                // Own types 2 and 4 accept targets 2 or 4 (or 8 on an ap owner), and 3 and 5
                // accept 3 or 5 (or 9). Type 7 accepts anything but 6, 8 and 9, and every other
                // type refuses; for example, 2 to 4 links but 2 to 3 is refused.
                switch (ownType - 1) {
                    case 1:
                    case 3: {
                        boolean matching = targetType == 2 || targetType == 4;
                        if (toAnchor.owner instanceof ap) {
                            compatible = matching || targetType == 8;
                        } else {
                            compatible = matching;
                        }
                        break;
                    }
                    case 2:
                    case 4: {
                        boolean matching = targetType == 3 || targetType == 5;
                        if (toAnchor.owner instanceof ap) {
                            compatible = matching || targetType == 9;
                        } else {
                            compatible = matching;
                        }
                        break;
                    }
                    case 6:
                        compatible = targetType != 6 && targetType != 8 && targetType != 9;
                        break;
                    default:
                        compatible = false;
                        break;
                }
                if (!compatible) {
                    return;
                }
            }
        }
        this.target = toAnchor;
        // Margins of 0 or below are stored as 0, so -5 becomes 0, while the gone margin is stored
        // unchanged.
        if (newMargin > 0) {
            this.margin = newMargin;
        } else {
            this.margin = 0;
        }
        this.goneMargin = newGoneMargin;
        this.strength = newStrength;
        this.connectionCreator = creator;
    }

    public final void resetSolverVariable() {
        al variable = this.solverVariable;
        // Created on first use as al(1), then reset in place afterwards, so the same instance is
        // kept.
        if (variable == null) {
            this.solverVariable = new al(1);
        } else {
            variable.reset();
        }
    }

    @Override
    public final String toString() {
        HashSet visited = new HashSet();
        StringBuilder sb = new StringBuilder("null:");
        sb.append(b.q(this.type));
        am connected = this.target;
        sb.append(connected != null ? " connected to ".concat(connected.buildConnectionChain(visited)) : "");
        return sb.toString();
    }
}
