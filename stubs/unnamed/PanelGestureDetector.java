// Stands in for GestureDetectorCompat under another rewritten name; see GestureHelper.
package unnamed;

import android.content.Context;
import android.view.GestureDetector;

public final class PanelGestureDetector extends GestureHelper {
    public PanelGestureDetector(Context context, GestureDetector.OnGestureListener listener) {
        super(context, listener);
    }
}
