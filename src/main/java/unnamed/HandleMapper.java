package unnamed;

/**
 * Maps a handle of {@link HandleIds} to its 0-based index.
 */
public final class HandleMapper {
    private HandleMapper() {}

    public static int toIndex(int handle) {
        return handle - 1;
    }
}
