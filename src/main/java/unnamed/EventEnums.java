package unnamed;

/**
 * Number conversions of the enums in the analytics protos. A stored enum number n reads as the
 * 1-based constant n + 1; 0 means the number is not a known value.
 */
public final class EventEnums {
    private EventEnums() {
    }

    public static int enumValue(int number) {
        return number >= 0 ? number + 1 : 0;
    }

    public static int scanResultValue(int number) {
        return enumValue(number);
    }

    public static int fileActionValue(int number) {
        return enumValue(number);
    }

    /** Name of a 1-based experiment type constant; 1 is the unknown type. */
    public static String experimentTypeName(int type) {
        return type <= 1 ? "UNKNOWN_EXPERIMENT_TYPE" : "EXPERIMENT_TYPE_" + (type - 1);
    }
}
