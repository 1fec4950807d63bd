// Stands in for RecyclerView.ViewHolder (support recyclerview), which the code names and
// instantiates directly under this rewritten name.
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
