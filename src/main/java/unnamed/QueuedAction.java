package unnamed;

/** Action run later by a DeferredAction of no listed kind. */
public interface QueuedAction {
    void perform();
}
