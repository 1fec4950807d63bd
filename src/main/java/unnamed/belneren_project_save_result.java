/*
 * Handles the outcome of a project save on the UI thread, where belneren_project_save_worker posts
 * it. It logs the result, on success clears the busy state and refreshes the look adapter, and in
 * both cases shows a short message chosen by success.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.android.apps.snapseed.activities.edit.MainActivity;

public final class belneren_project_save_result
  implements Runnable
{
  private final MenuCallback callback;
  private final boolean success;
  
  public belneren_project_save_result(MenuCallback callback, boolean success)
  {
    this.callback = callback;
    this.success = success;
  }
  
  @Override
  public final void run()
  {
    MainActivity activity = this.callback.activity;
    boolean saved = this.success;
    StringBuilder builder = new StringBuilder().append("project save result success=").append(saved).append(" hasSession=");
    ContentSettings settings = activity.contentSettings;
    // hasSession is read only when contentSettings exists; otherwise false is logged.
    Log.d("BelneRenDbg", builder.append(settings != null ? settings.hasSession() : false).toString());
    if (this.success)
    {
      ((View) activity.viewHolder.dependencies).setVisibility(View.INVISIBLE);
      activity.setBusy(false);
      activity.saving = false;
      activity.updateToolbar(false);
      LookPanelPresenter presenter = activity.lookPresenter;
      LookAdapter adapter = presenter.adapter;
      if (adapter != null)
      {
        // The copy-paste task runs on the IO scheduler and delivers on the main thread, and the
        // subscription is kept in the adapter's list.
        CardSubscription subscription = CopyPasteCache.createCopyPasteTask(activity).subscribeOn(IoScheduler.io()).observeOn(AndroidScheduler.mainThread()).subscribe(new MultiplexConsumer(adapter, 0));
        adapter.subscriptions.add(subscription);
      }
    }
    View rootView = activity.imageView;
    if (rootView != null)
    {
      LookSessionHolder.make(rootView, this.success ? 2131886093 : 2131886108, 0).show();
    }
  }
}
