package unnamed;

/** Names and numbers of the experiment-type enum, and three proto field verifier lookups. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /**
     * The name of an experiment type counted from 1 (see BitmapUtils.getTypeNumber). The enum's own
     * names are not in the code, so type 1 (number 0) reads UNKNOWN and others TYPE_ and their
     * number.
     */
    public static String typeName(int type) {
        return type == 1 ? "UNKNOWN" : "TYPE_" + (type - 1);
    }

    /** The enum value of a proto number, counted from 1; 0 when the number is not valid. */
    public static int fromNumber(int number) {
        return number >= 0 ? number + 1 : 0;
    }

    // As in Checks: any non-negative number is a known value, a negative one unknown (0).
    public static int lookupForFilter0(int code) {
        return code >= 0 ? 1 : 0;
    }

    public static int lookupForFilter2(int code) {
        return code >= 0 ? 1 : 0;
    }

    public static int lookupForFilter19(int code) {
        return code >= 0 ? 1 : 0;
    }
}
