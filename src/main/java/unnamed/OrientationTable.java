package unnamed;

/**
 * Flip states of the rotate tool: 1 none, 2 vertical, 3 horizontal, 4 both (a half turn). TABLE
 * composes a flip with a state: TABLE[indexOf(flip)][indexOf(state)].
 */
public final class OrientationTable {
    public static final int[][] TABLE = {
        {1, 2, 3, 4},
        {2, 1, 4, 3},
        {3, 4, 1, 2},
        {4, 3, 2, 1},
    };

    private OrientationTable() {}

    public static int indexOf(int orientation) {
        if (orientation < 1 || orientation > 4) {
            throw new IllegalArgumentException("Illegal orientation: " + orientation);
        }
        return orientation - 1;
    }
}
