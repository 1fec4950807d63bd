package unnamed;

/**
 * Enum lookup behind CodeSetFilter kind 6. Neither the enum it stands for nor a message field
 * verified by that kind is in the code, so every number is taken as known.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static Object lookupForFilter6(int number) {
        return Integer.valueOf(number);
    }
}
