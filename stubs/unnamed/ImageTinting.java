// Stands in for androidx core's ImageViewCompat tint helper under its rewritten name.
package unnamed;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

public final class ImageTinting {
    private ImageTinting() {}

    public static void applyTint(ImageView view, int color) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
    }
}
