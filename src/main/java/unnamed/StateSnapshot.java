package unnamed;

/** A state of the edit stack handed back by another screen, to become the session's state. */
public final class StateSnapshot {

    public final FilterResult result;

    public StateSnapshot(FilterResult result) {
        this.result = result;
    }
}
