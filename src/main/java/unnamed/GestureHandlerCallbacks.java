package unnamed;

/**
 * How the parameter gesture overlay reports to its tool: a parameter picked from the list (or
 * just highlighted while dragging), the list opened, the tool button to deselect when it closes,
 * a new value for a parameter, and the parameter to record once a drag ends.
 */
public interface GestureHandlerCallbacks {
    void onParameterSelected(int key);

    void onParameterHighlighted(int key);

    void onToolActivated();

    void deselectToolButton();

    void applyParameterValue(int key, Object value);

    void addToHistory(int key);
}
