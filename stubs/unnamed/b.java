// Stands in for the constraint-layout solver's ConstraintAnchor.Type names under a rewritten name.
package unnamed;

public final class b {
    private static final String[] NAMES = {
        "NONE", "LEFT", "TOP", "RIGHT", "BOTTOM", "BASELINE", "CENTER", "CENTER_X", "CENTER_Y",
    };

    private b() {}

    /** Name of anchor type {@code type} (1 NONE ... 9 CENTER_Y). */
    public static String q(int type) {
        return type >= 1 && type <= NAMES.length ? NAMES[type - 1] : "null";
    }
}
