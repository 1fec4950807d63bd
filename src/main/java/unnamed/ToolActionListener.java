/*
 * Called by ToolPanel's touch handler when a tool button is pressed down.
 */
package unnamed;

interface ToolActionListener {
    void onToolTapped();
}
