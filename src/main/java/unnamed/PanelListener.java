package unnamed;

/**
 * Told when a sliding panel is shown or hidden.
 */
public interface PanelListener {
    void onPanelVisibility(boolean visible);
}
