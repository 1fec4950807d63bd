// Stands in for the support library's GestureDetectorCompat (a final class) under the rewritten
// names the code uses; it hands every event to a real GestureDetectorCompat.
package unnamed;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureHelper {
    private final GestureDetectorCompat detector;

    public GestureHelper(Context context, GestureDetector.OnGestureListener listener) {
        detector = new GestureDetectorCompat(context, listener);
    }

    public final boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public final boolean handle(MotionEvent event) {
        return onTouchEvent(event);
    }
}
