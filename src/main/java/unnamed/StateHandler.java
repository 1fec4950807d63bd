package unnamed;

/** Handles a state change posted through DeferredAction kind 2. */
public interface StateHandler {
    void handleState(int state);
}
