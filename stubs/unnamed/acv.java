// Stands in for GestureDetectorCompat under another rewritten name; see GestureHelper.
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class acv extends GestureHelper {
    public acv(Context context, GestureDetector.OnGestureListener listener) {
        super(context, listener);
    }

    public boolean a(MotionEvent event) {
        return onTouchEvent(event);
    }
}
