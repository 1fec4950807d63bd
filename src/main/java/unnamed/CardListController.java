/*
 * Sets up a RecyclerView with a vertical list layout, finds the progress and error views in its
 * parent, and subscribes to the card stream. The stream is built from the view through a buffered
 * emitter, then filtered, mapped and flat-mapped on the io scheduler. It is observed on the main
 * thread, where errors reach the error handler and pages of cards reach the adapter. Updates from
 * the card storage, also observed on the main thread, reload the whole list.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A controller that boots the card list in a given Recyclerview.
 */
public final class CardListController {
  public final View progressView;
  public final View errorView;
  /**
   * Kept so reload can dispose the running stream before starting a new one.
   */
  private CardSubscription subscription;
  public boolean loading;
  public int lastPosition;
  public final CardStorage storage;

  /**
   * Disposing first keeps results from the old stream out of the cleared list; lastPosition goes
   * back to its starting value of -1.
   */
  public final void reload(RecyclerView view) {
    Disposables.dispose((AtomicReference) subscription);
    CardListAdapter adapterOf = (CardListAdapter)view.getAdapter();
    adapterOf.cards
            .clear();
    adapterOf.notifyDataSetChanged();
    lastPosition = -1;
    subscribeToCards(view);
  }

  private final void subscribeToCards(RecyclerView view) {
    ButtonHolder emitterSource = new ButtonHolder(view, null);
    BackpressureMode mode = BackpressureMode.BUFFER;
    RxPreconditions.requireNonNull(mode, "mode is null");
    RxStream cardSource = new CreatedStream(emitterSource, mode);
    cardSource = new FilteredStream(cardSource, new FilterPredicate2(this, 2));
    cardSource = new MappedStream(cardSource, new PipelineStep(this, view, 4, null));
    cardSource = cardSource.observeOn(IoScheduler.io());
    ActionDispatcher mapper = new ActionDispatcher(this, 9);
    RxPreconditions.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
    cardSource = new FlatMappedStream(cardSource, mapper);
    cardSource = cardSource.observeOn(AndroidScheduler.mainThread());
    // Kind 2 shows the error screen or a toast; kind 3 below adds each emitted list of cards.
    CardResultConsumer errorConsumer = new CardResultConsumer(this, view, 2);
    cardSource = new ErrorObservingStream(cardSource, errorConsumer);
    cardSource = new ErrorMappedStream(cardSource, new MappingFunction(13));
    CardResultConsumer resultConsumer = new CardResultConsumer(this, view, 3);
    Consumer onError = DefaultConsumers.ON_ERROR;
    RequestMaxConsumer onSubscribe = RequestMaxConsumer.INSTANCE;
    RxPreconditions.requireNonNull(onSubscribe, "onSubscribe is null");
    CallbackSubscriber newObserver = new CallbackSubscriber(resultConsumer, onError, onSubscribe);
    cardSource.subscribe(newObserver);
    subscription = newObserver;
  }

  public CardListController(Context context, RecyclerView view) {
    this.storage = new CardStorage(context);
    this.lastPosition = -1;
    view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    view.setItemAnimator(new ListItemAnimator(null));
    // The RecyclerView's parent must contain both the progress layout and the error layout.
    View parent = (View) view.getParent();
    progressView = parent.findViewById(R.id.progress_layout);
    errorView = parent.findViewById(R.id.error_layout);
    errorView.setVisibility(View.INVISIBLE);
    subscribeToCards(view);

    // Each storage update reloads the list through CardResultConsumer kind 0.
    Object dirSource = this.storage.updates;
    RxScheduler dirSource2 = AndroidScheduler.mainThread();
    ((RxObservable) dirSource).observeOn(dirSource2)
            .subscribe(new CardResultConsumer(this, view, 0));
  }
}
