package unnamed;

/** Another name under which the code reads the {@link EventCodes} tags. */
public final class ToolSummary extends EventCodes {
}
