/*
 * RecyclerView adapter over a list of ConfigMessage cards, where each card's version field is its
 * view type. An optional extra row, inflated from card_header, sits after the last card. Binding
 * fetches each card's preview from the client's memory cache, from a preview folder read on the io
 * scheduler, or through the request's loadDetail, and applies the result on the main thread. Taps
 * go out on clickSubject as (card, item view) pairs, and convertFirstToHeader sends a newly
 * created type-5 view on headerSubject.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class CardListAdapter extends AdapterBase {
  /**
   * Once set, every later addCards call rebuilds the first card as a type-5 card.
   */
  public boolean hasHeader;
  public ViewGroup parent;
  public final EventSubject clickSubject;
  public final List cards;
  private boolean showHeader;
  public final EventSubject headerSubject;

  public final void addCards(List cardsToAdd) {
    if (cardsToAdd.isEmpty()) {
      return;
    }
    cards.addAll(cardsToAdd);
    // If the list was empty before, the newly first card is the one rebuilt.
    if (hasHeader) {
      convertFirstToHeader();
    }
    // The added cards start after the old ones. Example: 10 existing plus 5 new gives 10 to 14.
    notifyItemRangeInserted(cards.size() - cardsToAdd.size(), cardsToAdd.size());
  }

  /**
   * Requires at least one card and a parent saved by onCreateViewHolder. The first card is copied
   * into a builder and made mutable before its version is set to 5. It is then rebuilt, so
   * getItemViewType gives 5 for position 0.
   */
  public final void convertFirstToHeader() {
    hasHeader = true;
    ProtoMessage cardMessage = (ConfigMessage) cards.get(0);
    Object state = cardMessage.dispatch(5);
    ((Builder) state).mergeFrom(cardMessage);
    boolean mutable = ((Builder) state).instance
            .isMutable();
    if (!mutable) {
      ((Builder) state).ensureMutable();
    }
    ConfigMessage mutableState = (ConfigMessage) ((Builder) state).instance;
    ConfigMessage defaultCard = ConfigMessage.defaultInstance;
    mutableState.version = 5;
    ConfigMessage headerCard = (ConfigMessage) ((Builder) state).build();
    // This holder is separate from the list's own row; only its view is handed to headerSubject
    // subscribers.
    ItemViewHolder newHolder = createViewHolder(this.parent, 5);
    this.headerSubject.onNext(newHolder.itemView);
    cards.set(0, headerCard);
    notifyItemChanged(0);
  }

  @Override
  public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    // Kept for convertFirstToHeader, which creates a holder outside the RecyclerView's own calls.
    this.parent = parent;
    // Integer.MAX_VALUE is the extra row's type from getItemViewType; every other value picks a
    // card layout.
    if (type == Integer.MAX_VALUE) {
      ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(parent.getContext())
              .inflate(R.layout.card_header, parent, false));
      return holder;
    }
    return new CardViewHolder(parent, type);
  }

  @Override
  public final void onBindViewHolder(ItemViewHolder itemHolder, int position) {
    // The extra row has no card data and is left as inflated.
    if (itemHolder instanceof CardViewHolder) {
      CardViewHolder cHolder = (CardViewHolder)itemHolder;
      ConfigMessage card = (ConfigMessage)cards.get(position);
      // Hide any data shown for the previously bound card.
      cHolder.setVisibilityById(2131296496, View.INVISIBLE);
      cHolder.setVisibilityById(2131296847, View.INVISIBLE);
      cHolder.setVisibilityById(2131296695, View.INVISIBLE);
      ImageView iPreview = (ImageView) cHolder.itemView.findViewById(2131296570);
      if (iPreview != null) {
        iPreview.setImageBitmap(null);
      }

      // Recorded before the asynchronous load so the result consumer can drop previews for a card
      // this holder no longer shows.
      cHolder.cardId = card.name;
      // One client per holder, created on first bind and reused after recycling.
      if (cHolder.previewLoader == null) {
        View view = cHolder.itemView;
        cHolder.previewLoader = new CardDataClient(view.getContext());
      }
      CardDataClient previewClient = cHolder.previewLoader;
      String cardName = card.name;
      AppUtils.checkMainThread();
      String language = previewClient.service.getLanguage2();
      CardDataRequest cRequest = previewClient.buildRequest(cardName, language);
      File cDir = cRequest.getPreviewDirectory(cardName);
      RxSingle previewSource;
      // Sources are tried in order: memory cache, then a preview folder on disk, then a remote
      // load whose errors go to ErrorFallbackFunction.
      if (previewClient.cache.containsKey(cardName)) {
        previewSource = RxSingle.just(
                (CardPreview) previewClient.cache.get(cardName));
      } else if (cDir.isDirectory()) {
        previewSource = RxSingle.fromCallable(new BackgroundTaskCallable(cDir, 7))
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidScheduler.mainThread())
                .map(new PipelineStep(previewClient, cardName, 5));
      } else {
        String.format("Requesting preview data for card '%s'.", cardName);
        previewSource = cRequest.loadDetail()
                .subscribeOn(IoScheduler.io())
                .onErrorResumeNext(new ErrorFallbackFunction(previewClient, language, cardName, 2))
                .observeOn(AndroidScheduler.mainThread())
                .map(new PipelineStep(previewClient, cardName, 6));
      }
      // Previews reach CardResultConsumer's default branch; errors go to CardEventConsumer.
      previewSource.subscribe(new CardResultConsumer(cHolder,card,4),
                      new CardEventConsumer(card, 6));
      cHolder.itemView.setOnClickListener(new CardClickHandler(this, card, cHolder, 0));
    }
  }

  @Override
  public final int getItemCount() {
    // Example: 7 cards with the extra row shown give 8 items, with the extra row at position 7.
    int itemCount = showHeader ? cards.size() + 1 : cards.size();
    return itemCount;
  }

  @Override
  public final int getItemViewType(int index) {
    if (index >= cards.size()) {
      return Integer.MAX_VALUE;
    }
    ConfigMessage cardMessage = (ConfigMessage)cards.get(index);
    return cardMessage.version;
  }


  /**
   * The extra row always sits at position cards.size(). Returning early when nothing changes keeps
   * the notifications matched to getItemCount.
   */
  public final void setHeaderVisible(boolean visible) {
    if (showHeader == visible) {
      return;
    }
    showHeader = visible;
    if (visible) {
      notifyItemInserted(cards.size());
    } else {
      notifyItemRemoved(cards.size());
    }
  }

  public CardListAdapter() {
    cards = new ArrayList();
    clickSubject = EventSubject.create();
    headerSubject = EventSubject.create();
  }
}
