package unnamed;

/**
 * The four corner handles of a quad overlay, 1 top-left, 2 bottom-left, 3 top-right, 4
 * bottom-right.
 */
public final class HandleIds {
    private HandleIds() {}

    public static int[] values() {
        return new int[] {1, 2, 3, 4};
    }

    public static int[] getIds() {
        return values();
    }
}
