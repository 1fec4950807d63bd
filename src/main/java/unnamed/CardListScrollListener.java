package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public final class CardListScrollListener extends ScrollListenerBase {
  final CardPager loader;

  public CardListScrollListener(CardPager loader) {
    super();
    this.loader = loader;
  }

  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
    int total = ((CardListAdapter) recyclerView.getAdapter()).cards
            .size();
    int threshold = 5;
    // Ask for more cards once the last visible item is close to the end of the list.
    if (manager.findLastVisibleItemPosition() >= total-threshold) {
      // The current count is passed as the offset. Example: with 20 cards, loading starts once
      // item 15 is visible, and it can fire again on each scroll state change.
      loader.load(total);
    }
  }
}
