/*
 * Tracks up to two touch pointers and passes touch and gesture events to registered
 * GestureListener objects. Both dispatch methods walk the listeners from last added to first and
 * skip disabled ones. The first listener that reports an event handled stops delivery. dispatch
 * handles single-pointer events picked by a numeric type. dispatchGesture handles two-pointer
 * start, update and end, offering each listener scaling first and rotation second.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class GestureTracker {
    /**
     * Starts at 1, so setMode(1) before any other change dispatches nothing.
     */
    private int mode = 1;
    /**
     * pointerIds and pointerPositions are parallel two-slot arrays kept in step by setPointer. An
     * index other than 0 or 1 throws.
     */
    public final int[] pointerIds = {-1, -1};
    public final PointF[] pointerPositions = {new PointF(), new PointF()};

    public int pointerCount = 0;
    public long lastEventTime = 0;

    public boolean ignoreTouches;
    public float touchSlop = 5.0f;

    /**
     * Degrees in the range -180 to 180 for the direction from pa to pb; pa (0,0) and pb (0,10)
     * give 90.
     */
    private static float angleBetween(PointF pa, PointF pb) {
        return (float) Math.toDegrees(Math.atan2(pb.y - pa.y, pb.x - pa.x));
    }

    public boolean tracking;
    public final List listeners = new ArrayList<>(16);

    public int state = 0;
    public final PointF tempPoint = new PointF();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Runnable pendingAction;

    public final void setMode(int newMode) {
        if (this.mode != newMode) {
            this.mode = newMode;
            dispatch(5, newMode, 0, 0);
        }
    }

    public final void setPointer(int index, int pointerId, float x, float y) {
        pointerIds[index] = pointerId;
        pointerPositions[index].set(x, y);
    }

    /**
     * Types map to callbacks after subtracting 1. Type 1 is long press, 3 a directional step
     * carrying arg2, 4 scroll adjust, 6 to 9 down, move, end and cancel, and 13 to 15 start, drag
     * and release. Any other type reaches no callback.
     */
    public final void dispatch(int type, int arg2, float x, float y) {
        boolean consumed;
        // Counting down gives the most recently added listener the first chance to consume the
        // event.
        for (int i = this.listeners.size(); --i >= 0; ) {
            GestureListener l = (GestureListener)this.listeners.get(i);
            if (l.isEnabled()) {
                switch (type - 1) {
                    case 0:
                        // Delivered to every enabled listener; never consumed.
                        l.onLongPress(x, y);
                        continue;
                    case 2:
                        consumed = l.onDirectionalStep(arg2, x, y);
                        break;
                    case 3:
                        // The return value, if any, is not used, so every enabled listener
                        // receives the adjustment.
                        l.onScrollAdjust(x, y); consumed = false;
                        break;
                    case 5:
                        consumed = l.onTouchDown(x, y);
                        break;
                    case 6:
                        consumed = l.onTouchMove(x, y);
                        break;
                    case 7:
                        consumed = l.onTouchEnd();
                        break;
                    case 8:
                        consumed = l.onTouchCancel();
                        break;
                    case 12:
                        consumed = l.onTouchStart(x, y);
                        break;
                    case 13:
                        consumed = l.onTouchDrag(x, y);
                        break;
                    case 14:
                        consumed = l.onTouchRelease();
                        break;
                    default:
                        consumed = false;
                        break;
                }
                if (consumed) {
                    return;
                }
            } else {
                continue;
            }
        }
    }

    /**
     * Verb 10 starts a gesture, 11 updates it, and any other value ends it. Verbs 10 and 11 need
     * at least two points in pts.
     */
    public final void dispatchGesture(int verb, PointF[] pts) {
        boolean handled = false;
        for (int i = this.listeners.size(); --i >= 0; ) {
            GestureListener l = (GestureListener) this.listeners.get(i);
            if (l.isEnabled()) {
                switch (verb - 1) {
                    case 9:
                        handled = l.onScaleStart(pts[0].x, pts[0].y, pts[1].x, pts[1].y);
                        if (!handled) {
                            // The rotate arguments are the midpoint, the distance between the
                            // points and their angle. For (0,0) and (6,8) that is midpoint (3,4),
                            // the distance of those points, and about 53.13 degrees.
                            handled = l.onRotateStart((pts[0].x + pts[1].x) / 2.0f,
                                    (pts[0].y + pts[1].y) / 2.0f,
                                    AppUtils.distance(pts[0].x, pts[0].y, pts[1].x, pts[1].y),
                                    angleBetween(pts[0], pts[1]));
                            break;
                        }
                        // The scale call accepted, so the rotate call is skipped for this
                        // listener.
                        handled = true;
                        break;
                    case 10:
                        handled = l.onScale(pts[0].x, pts[0].y, pts[1].x, pts[1].y);
                        if (!handled) {
                            handled = l.onRotate(
                                    (pts[0].x + pts[1].x) / 2.0f,
                                    (pts[0].y + pts[1].y) / 2.0f,
                                    AppUtils.distance(pts[0].x, pts[0].y, pts[1].x, pts[1].y),
                                    angleBetween(pts[0], pts[1]));
                            break;
                        }
                        handled = true;
                        break;
                    default:
                        handled = l.onGestureEnd();
                        break;
                }
                if (handled) {
                    return;
                }
            }
        }
    }
}
