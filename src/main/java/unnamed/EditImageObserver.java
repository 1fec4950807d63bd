package unnamed;

import android.graphics.Bitmap;

import com.google.android.apps.snapseed.activities.edit.MainActivity;

/**
 * The subscription handle is kept on cardSubscription, the bitmap goes to onImageLoaded and any
 * error ends the progress.
 */
public final class EditImageObserver implements duh {
    final MainActivity activity;

    public EditImageObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void b(CardSubscription disposable) {
        this.activity.cardSubscription = disposable;
    }

    @Override
    public final void c(Object obj) {
        this.activity.onImageLoaded((Bitmap) obj);
    }

    @Override
    public final void cB(Throwable th) {
        this.activity.hideProgress();
    }
}
