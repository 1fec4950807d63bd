// Stands in for the reactive-streams runtime, under the names the code uses: ObjectHelper's checks.
package unnamed;

/** Argument checks of the operators. */
public final class RxPreconditions {
    private RxPreconditions() {
    }

    public static Object requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static Object checkNotNull(Object value, String message) {
        return requireNonNull(value, message);
    }

    public static int verifyPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }
}
