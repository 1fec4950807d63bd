package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Touch and two-finger gesture callbacks of an overlay layer that also lays out and draws the
 * photo preview (the zoom and pan controller). The boolean methods return whether they consumed
 * the event.
 */
public interface GestureHandler {
    boolean isEnabled();

    boolean onTouchDown(float x, float y);

    boolean onTouchMove(float x, float y);

    boolean onTouchEnd();

    boolean onScaleStart(float x1, float y1, float x2, float y2);

    boolean onScale(float x1, float y1, float x2, float y2);

    boolean onGestureEnd();

    boolean onLongPress(float x, float y);

    boolean onDirectionalStep(int direction, float x, float y);

    void onScrollAdjust(float x, float y);

    /** Puts the image rectangle, in view coordinates, for the given view and image sizes in outRect. */
    void layoutPreview(float viewWidth, float viewHeight, float imageWidth, float imageHeight,
            RectF outRect);

    boolean drawContent(Canvas canvas);
}
