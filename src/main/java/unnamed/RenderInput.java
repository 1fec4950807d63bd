package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;

/** The image a render task draws from: the session's working bitmap and its extras. */
public class RenderInput {

    public final Bitmap image;
    public final Bundle extras;

    public RenderInput(Bitmap image, Bundle extras) {
        this.image = image;
        this.extras = extras;
    }
}
