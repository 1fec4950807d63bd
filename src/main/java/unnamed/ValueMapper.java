package unnamed;

/**
 * Maps a horizontal drag from {@code fromX} to {@code toX} onto a new parameter value, starting at
 * {@code current}. In a right-to-left layout the direction is reversed.
 */
public interface ValueMapper {
    float map(boolean rtl, float current, float fromX, float toX);
}
