/*
 * Turns raw touch positions into panel positions and tests whether a drag has gone past either end
 * of the panel's range. touchPosition, startPosition, maxPosition and panel are inherited from
 * SlideTouchBase.
 */
package unnamed;

final class EdgeSwipeSlider extends SlideTouchBase {
    private final boolean mirrored;
    private final boolean reversed;
    private final int offset;

    public EdgeSwipeSlider(int startPosition, int touchPosition, int offset, boolean reversed, boolean mirrored, SlidingPanel panel) {
        super(startPosition, touchPosition, reversed, mirrored, panel);
        this.mirrored = mirrored;
        this.reversed = reversed;
        this.offset = offset;
    }

    @Override
    protected final int getPosition() {
        int pos = this.touchPosition;
        // Only when the panel is mirrored and not reversed is the touch shifted by offset; for
        // example, touch 300 with offset 100 gives 200, which is then clamped by the panel.
        if (!this.reversed && this.mirrored) {
            pos -= this.offset;
        }
        return this.panel.clampPosition(pos);
    }

    final boolean isBeyondEnd() {
        // The mirrored, non-reversed case swaps the direction of both tests, measuring against
        // offset and startPosition the other way round.
        if (!this.reversed && this.mirrored) {
            return this.touchPosition < this.offset;
        }
        return this.touchPosition > this.maxPosition;
    }

    final boolean isBeforeStart() {
        if (!this.reversed && this.mirrored) {
            return this.touchPosition > this.startPosition;
        }
        return this.touchPosition < this.startPosition;
    }
}
