package unnamed;

/** Category of a timed usage span. */
public enum EventCategory {
    PARAMETER
}
