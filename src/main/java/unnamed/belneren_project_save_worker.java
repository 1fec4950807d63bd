/*
 * Saves the project to the given URI and hands the result to belneren_project_save_result through
 * the image view's post, which queues it on the UI thread.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.apps.snapseed.activities.edit.MainActivity;

public final class belneren_project_save_worker
  implements Runnable
{
  private final MenuCallback callback;
  private final Bundle extras;
  private final Uri uri;
  
  public belneren_project_save_worker(MenuCallback callback, Uri uri, Bundle extras)
  {
    this.callback = callback;
    this.uri = uri;
    this.extras = extras;
  }
  
  @Override
  public final void run()
  {
    MenuCallback callback = this.callback;
    MainActivity activity = callback.activity;
    boolean saved;
    try
    {
      saved = ProjectStorage.saveProject(activity, this.uri, this.extras);
    }
    catch (Throwable e)
    {
      // Any throwable counts as a failed save, so a result is still reported.
      Log.e("BelneRenDbg", "project save worker failed", e);
      saved = false;
    }
    View rootView = activity.imageView;
    // Without an image view no result is delivered.
    if (rootView != null) {
      rootView.post(new belneren_project_save_result(callback, saved));
    }
  }
}
