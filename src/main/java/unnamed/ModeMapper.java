package unnamed;

/** The perspective tool's modes, 1 to 4, by 0-based index. */
public final class ModeMapper {
    private ModeMapper() {}

    public static int[] values() {
        return new int[] {1, 2, 3, 4};
    }
}
