package unnamed;

/**
 * Maps a drag linearly onto a parameter's range: each pixel moves the value by {@link #scale} of
 * the range, rightwards up (leftwards in right-to-left layouts), kept within min and max.
 */
public final class LinearValueMapper implements ValueMapper {
    public float min;
    public float max;
    public float range;
    public float scale;

    @Override
    public float map(boolean rtl, float current, float fromX, float toX) {
        float delta = (toX - fromX) * scale * range;
        return Math.max(min, Math.min(max, current + (rtl ? -delta : delta)));
    }
}
