/*
 * Receives long-press state changes; LongPressDetector sends false when it cancels.
 */
package unnamed;

public interface LongPressCallback {
    void onLongPressChanged(boolean active);
}
