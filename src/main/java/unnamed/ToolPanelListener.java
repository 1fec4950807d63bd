/*
 * Told when the tool panel becomes shown (true) or hidden (false).
 */
package unnamed;

public interface ToolPanelListener {
    void onPanelVisibilityChanged(boolean z);
}
