package unnamed;

/**
 * Hands a white point computed in the background (temperature key 33, tint key 34 of the RAW
 * develop filter) back to the editor that asked for it, which then ends its busy state.
 */
public final class ToolStateHolder {
    /** The editor side: takes the white point, redraws its controls, ends its busy state. */
    public interface Editor {
        void setOffset(float temperature, float tint);

        void refresh();

        void endBusy();
    }

    /** The editor waiting for the result. */
    public static final class State {
        public final Editor fragment;

        public State(Editor fragment) {
            this.fragment = fragment;
        }
    }

    public final State state;

    public ToolStateHolder(Editor editor) {
        this.state = new State(editor);
    }
}
