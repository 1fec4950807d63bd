// Stands in for RecyclerView.Adapter (support recyclerview) under a rewritten name, with the
// rewritten short names of its change notifications.
package unnamed;

import android.support.v7.widget.RecyclerView;

public abstract class AdapterBase extends RecyclerView.Adapter<ItemViewHolder> {
    public final void notifyInserted(int position) {
        notifyItemInserted(position);
    }

    public final void notifyChanged(int position) {
        notifyItemChanged(position);
    }

    public final void notifyRemoved(int position) {
        notifyItemRemoved(position);
    }
}
