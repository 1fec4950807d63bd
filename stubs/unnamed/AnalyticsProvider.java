// Stand-in for the interaction types of the interaction-logging library.
package unnamed;

/** Interaction types; a tap is 4. */
public final class AnalyticsProvider {
    public static final int TAP = 4;

    public static int tapEvent() {
        return TAP;
    }

    public static int get() {
        return TAP;
    }

    public static int create() {
        return TAP;
    }
}
