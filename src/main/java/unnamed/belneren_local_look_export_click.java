/*
 * Click handler that exports the holder's look stack and shows a short error toast when the export
 * fails.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.google.android.apps.snapseed.activities.localstacks.LocalStacksActivity;

public final class belneren_local_look_export_click
  implements View.OnClickListener
{
  private final StackViewHolder host;
  
  public belneren_local_look_export_click(StackViewHolder host)
  {
    this.host = host;
  }
  
  @Override
  public final void onClick(View view)
  {
    StackViewHolder viewHolder = this.host;
    // Each link from holder to activity may be absent; any null ends the click without feedback.
    if (viewHolder == null) {
      return;
    }
    FilterStackProto s = viewHolder.stack;
    if (s == null) {
      return;
    }
    StackAdapter holder = viewHolder.adapter;
    if (holder == null) {
      return;
    }
    LocalStacksActivity activity = holder.activity;
    if (activity == null) {
      return;
    }
    // share returns true on success and shows its own toast.
    if (belneren_local_look_share.share(activity, s)) return;
    Toast.makeText(activity, 2131886961, 0).show();
  }
}
