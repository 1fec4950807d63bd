package unnamed;

/**
 * Entry point that injects the application's members; the application has none.
 */
public interface LifecycleContract {

    void initialize();
}
