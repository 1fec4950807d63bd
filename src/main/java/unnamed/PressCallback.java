/*
 * Receives a view's pressed state each time a touch listener turns it on or off.
 */
package unnamed;

public interface PressCallback {
    void onPressedChanged(boolean pressed);
}
