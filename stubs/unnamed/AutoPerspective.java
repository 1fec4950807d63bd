// Stand-in for the native automatic perspective correction: it finds no distortion, so the
// suggested corner offsets (perspective keys 52..59) are all zero.
package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicBoolean;

/** Suggests perspective corner offsets for an image. */
public final class AutoPerspective {

    public static final AutoPerspective INSTANCE = new AutoPerspective();

    private AutoPerspective() {}

    /** Eight corner offsets, or null when cancelled or there is no image. */
    public float[] calculateAutoPerspective(Bitmap bitmap, AtomicBoolean cancelled) {
        if (bitmap == null || cancelled.get()) {
            return null;
        }
        return new float[8];
    }
}
