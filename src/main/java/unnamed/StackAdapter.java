/*
 * Adapter for saved looks. The constructor starts loading all looks off the main thread and
 * appends each one to stacks on the main thread as it arrives. Binding fills a holder's texts and
 * loads its thumbnail. The click handler that inserts a pending look also edits stacks and
 * notifies the adapter itself.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.apps.snapseed.activities.localstacks.LocalStacksActivity;

import java.util.ArrayList;
import java.util.List;

public final class StackAdapter extends AdapterBase {
    /**
     * Backs the item count and binding. It starts empty, so the count is zero until the load
     * delivers.
     */
    public final List stacks = new ArrayList();
    public FilterStackProto pendingStack;

    public StackAdapter(Context context, LocalStacksActivity activity) {
        this.activity = activity;
        LookStorage.loadLooks(context).subscribeOn(IoScheduler.get()).observeOn(AndroidScheduler.get()).subscribe(new ResultHandler(this, 1));
    }

    public final LocalStacksActivity activity;

    @Override
    public final int getItemCount() {
        return this.stacks.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // There is only one item type, so the layout ID also serves as the view type.
        return 2131492942;
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StackViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(2131492942, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder viewHolder, int i) {
        StackViewHolder stackViewHolder = (StackViewHolder) viewHolder;
        FilterStackProto filterStackProto = (FilterStackProto) this.stacks.get(i);
        stackViewHolder.stack = filterStackProto;
        Context context = stackViewHolder.itemView.getContext();
        // The title is a plural string formatted with the number of entries in the stack's data
        // list.
        CharSequence c = PluralFormatter.format(context.getString(2131886639), "count", filterStackProto.dataList.size());
        stackViewHolder.title.setText(c);
        stackViewHolder.subtitle.setText(filterStackProto.label);
        stackViewHolder.itemView.setContentDescription(String.format("%s %s", new Object[]{filterStackProto.label, c}));
        stackViewHolder.thumbnail.setBackgroundColor(filterStackProto.colorOverlay);
        // The thumbnail loads on the IO scheduler at every bind and is set on the main thread. A
        // load still running for the holder's earlier stack is cancelled first.
        if (stackViewHolder.thumbnailLoad != null) {
            stackViewHolder.thumbnailLoad.dispose();
        }
        stackViewHolder.thumbnailLoad = LookStorage.loadLook(context, filterStackProto).subscribeOn(IoScheduler.get()).observeOn(AndroidScheduler.get()).subscribe(new ResultHandler(stackViewHolder.thumbnail, 0));
    }
}
