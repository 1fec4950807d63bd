// Stands in for RecyclerView.OnScrollListener (support recyclerview) as the code overrides it
// under rewritten signatures: the scroll offset alone and the state alone.
package unnamed;

import android.support.v7.widget.RecyclerView;

public abstract class ScrollListenerBase extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        onScrolled(recyclerView, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        onScrollStateChanged(newState);
    }

    public void onScrolled(RecyclerView recyclerView, int dy) {
    }

    public void onScrollStateChanged(int newState) {
    }
}
