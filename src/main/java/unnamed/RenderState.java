package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;

/** The render input as handed to thumbnail render tasks. */
public class RenderState extends RenderInput {

    public RenderState(Bitmap image, Bundle extras) {
        super(image, extras);
    }
}
