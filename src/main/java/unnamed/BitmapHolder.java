package unnamed;

import android.graphics.Bitmap;

/** The source bitmap a crop view shows. */
public final class BitmapHolder extends HandleBase {
    public final Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
