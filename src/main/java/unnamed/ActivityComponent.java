package unnamed;

/**
 * A node of the interaction-logging tree: a screen, or a surface (a dialog) shown on it.
 */
public final class ActivityComponent {
    /** The node's children. */
    public ComponentHolder holder;
    /** The key the node was resolved under. */
    public Object scope;
    /** The visibility kind that the node's children take over. */
    public int kind;
    public int stage;
    public int displayState;

    /** The node describes itself: its kind is read from here. */
    public ActivityComponent descriptor() {
        return this;
    }

    public void setDisplayState(int displayState) {
        this.displayState = displayState;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }
}
