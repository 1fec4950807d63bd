/*
 * Hands a loaded bitmap to the edit activity. When the stored filter index is not -1, it then
 * reopens the editor for that filter, using the type of the filter at that index. A callback built
 * with -1 only shows the image.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.apps.snapseed.activities.edit.MainActivity;

public final class BitmapLoadCallback implements dvd {
    public final MainActivity activity;
    public final int filterIndex;

    public BitmapLoadCallback(MainActivity mainActivity, int i) {
        this.activity = mainActivity;
        this.filterIndex = i;
    }

    @Override
    public final void a(Object obj) {
        MainActivity mainActivity = this.activity;
        mainActivity.onImageLoaded((Bitmap) obj);
        int i = this.filterIndex;
        if (i != -1) {
            mainActivity.openFilter(mainActivity.contentSettings.getFilter(i).getFilterType(), i);
        }
    }
}
