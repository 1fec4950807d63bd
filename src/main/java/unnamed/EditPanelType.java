/*
 * Names the two panels the edit screen can show: tools and looks.
 */
package unnamed;

public enum EditPanelType {
    TOOLS,
    LOOKS
}
