package unnamed;

/** Work run later by DeferredAction kind 19. */
public interface DeferredTask {
    void execute();
}
