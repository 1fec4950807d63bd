/*
 * Base class whose touch, drag, rotate, scale and press handlers do nothing and return false;
 * subclasses override only what they consume. The rotate and scale handlers take four floats each.
 * onTouchCancel routes to onTouchEnd, so a subclass that overrides only onTouchEnd ends and
 * cancels the same way. isEnabled just reports the public enabled field, which callers may change
 * directly.
 */
package unnamed;

/**
 * Base receiver of touch gesture callbacks. Each handler returns whether it consumed the event;
 * the defaults consume nothing.
 */
public class GestureListener {

    // Returned by isEnabled()
    public boolean enabled = true;

    public boolean onTouchRelease() {
        return false;
    }

    public boolean onTouchStart(float x, float y) {
        return false;
    }

    public boolean onTouchDrag(float x, float y) {
        return false;
    }

    /**
     * Cancels the touch by ending it.
     */
    public boolean onTouchCancel() {
        // Calls the possibly overridden onTouchEnd and returns its result.
        return onTouchEnd();
    }

    public boolean onRotateStart(float span0, float span1, float span2, float span3) {
        return false;
    }

    public boolean onRotate(float span0, float span1, float span2, float span3) {
        return false;
    }

    public boolean onScaleStart(float span0, float span1, float span2, float span3) {
        return false;
    }

    public boolean onScale(float span0, float span1, float span2, float span3) {
        return false;
    }

    public boolean onLongPress(float x, float y) {
        return false;
    }

    /**
     * Returns nothing, so unlike the other handlers it cannot report consumption.
     */
    public void onScrollAdjust(float x, float y) {
        return;
    }

    public boolean onDirectionalStep(int direction, float x, float y) {
        return false;
    }

    public boolean onTouchEnd() {
        return false;
    }

    public boolean onTouchDown(float x, float y) {
        return false;
    }

    public boolean onTouchMove(float x, float y) {
        return false;
    }

    public boolean onGestureEnd() {
        return false;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
