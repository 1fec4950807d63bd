package unnamed;

// Timing state for an auto-scroll animation.
final class ScrollAnimationState {

    // The time the scroll started, or Long.MIN_VALUE before it starts
    public long startTime = Long.MIN_VALUE;

    // Weight of the ramp-down applied after the end time
    public float deceleration;

    // Ramp-up duration in milliseconds
    public int duration;

    // Ramp-down duration in milliseconds
    public int coastDuration;

    public int mode;

    public float startScale;

    // The time the scroll was asked to stop, or -1 while it runs
    public long endTime = -1;

    // Multiplier applied to the scroll delta
    public float scale;

    // The millisecond time of the previous calculation
    public long lastFrameTime;

    /**
     * Returns 0 before the start and rises linearly to 0.5 over duration. After endTime it goes
     * from 1 - deceleration up to 1 over coastDuration. For example, with duration 500, 250 ms in
     * gives 0.25.
     */
    public final float getScrollFraction(long currentTime) {
        // Not started yet
        if (currentTime < startTime) {
            return 0.0F;
        }

        // After the end time, ramp over the coast duration
        if (endTime >= 0L && currentTime >= endTime) {
            // For example, with deceleration 0.5 and halfway through the coast, this gives 1 - 0.5
            // + 0.25 = 0.75.
            return 1.0F - deceleration + (deceleration * ListAutoScroller.clamp((float) (currentTime - endTime) / coastDuration, 0.0F, 1.0F));
        }

        // Ramp up linearly to 0.5 over the duration
        return ListAutoScroller.clamp((float) (currentTime - startTime) / duration, 0.0F, 1.0F) * 0.5F;
    }
}
