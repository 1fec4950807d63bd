package unnamed;

/**
 * Entry point of the component for the activity-scope logging bindings.
 */
public interface ActivityEntryPoint extends ModuleContract {

    IntroTracker getIntroTracker();
}
