package unnamed;

/**
 * Holder of the generated module that binds the activity-scope logging
 * (IntroTracker, ActivityModule).
 * The module keeps no state, so there is nothing to create before its bindings.
 */
public final class ActivityComponentHolder {
    public static final String interfaceName = IntroTracker.class.getName();
    public static final String interfaceName2 = ActivityModule.class.getName();

    public static synchronized void ensureInitialized() {
    }
}
