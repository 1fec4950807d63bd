package unnamed;

/** Adjusts a new state of the edit stack before it becomes the session's state. */
public interface FilterProcessor {
    /** The adjusted state, or null to leave it as it is. */
    FilterResult process(ContentSettings settings, FilterResult result);
}
