package unnamed;

/**
 * Enum lookup behind CodeSetFilter kind 15. Neither the enum it stands for nor a message field
 * verified by that kind is in the code, so every number is taken as known.
 */
public final class FontUtils {

    private FontUtils() {
    }

    public static Object lookupForFilter15(int number) {
        return Integer.valueOf(number);
    }
}
