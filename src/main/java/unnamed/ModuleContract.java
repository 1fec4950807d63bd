package unnamed;

/**
 * Entry point of the component for the interaction-logging module of an activity.
 */
public interface ModuleContract {

    ActivityModule getActivityModule();
}
