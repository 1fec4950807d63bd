/*
 * Enables, resets or cancels long-press detection; LongPressDetector implements it.
 */
package unnamed;

public interface LongPressController {
    void setLongPressEnabled(boolean enabled);

    void reset();

    void cancel();
}
