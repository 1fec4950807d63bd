// Stands in for Guava's Preconditions under another rewritten name (see Checks): w and x check an
// argument, D checks state.
package unnamed;

public final class cni extends Checks {
    public static void w(boolean expression) {
        checkArgument(expression);
    }

    public static void x(boolean expression, Object message) {
        checkArgument(expression, message);
    }

    public static void D(boolean expression, Object message) {
        checkState(expression, message);
    }
}
