package unnamed;

import android.hardware.Camera;

/** A camera preview size with a picture size of the same aspect ratio (null when none matches). */
public final class SizePair {
    public final Dimensions2 preview;
    public final Dimensions2 picture;

    public SizePair(Camera.Size preview, Camera.Size picture) {
        this.preview = new Dimensions2(preview.width, preview.height);
        this.picture = picture != null ? new Dimensions2(picture.width, picture.height) : null;
    }
}
