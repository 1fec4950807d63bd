// Stand-in for the native automatic perspective correction: it finds no distortion, so the
// suggested corners (perspective keys 52..59) are those of the whole photo.
package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicBoolean;

/** Suggests perspective corners for an image. */
public final class AutoPerspective {

    public static final AutoPerspective INSTANCE = new AutoPerspective();

    private AutoPerspective() {}

    /** Eight corner coordinates, or null when cancelled or there is no image. */
    public float[] calculateAutoPerspective(Bitmap bitmap, AtomicBoolean cancelled) {
        if (bitmap == null || cancelled.get()) {
            return null;
        }
        return new float[] {-1, -1, -1, 1, 1, -1, 1, 1};
    }
}
