/*
 * Binds one look row: it sets the title and a placeholder color, marks the row selected when its
 * look name equals the search query, and loads the look's icon stream. bindBasics clears the
 * holder's own subscriptions first, so a recycled row never receives images from an earlier look.
 * That bag is also added to the adapter's bag, so clearing the adapter disposes everything.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.NoSuchElementException;

public final class LookViewHolder extends ItemViewHolder {

  public static final int ITEM_TYPE;

  public ScreenType iconRes;

  public String currentLabel;

  public List items;

  public final LookAdapter adapter;

  public final DisposableBag subscriptions = new DisposableBag();

  public final ImageView iconView;

  private final TextView titleView;

  static {
    ITEM_TYPE = 0;
  }

  public LookViewHolder(LookAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
    iconView = (ImageView) itemView.findViewById(android.R.id.icon);
    titleView = (TextView) itemView.findViewById(android.R.id.title);
    // Each holder follows the search query for its selected state. That subscription, and the
    // holder's own bag, belong to the adapter's bag.
    adapter.subscriptions.add(adapter.searchQuery.subscribe(new MultiplexConsumer(this, 2)));
    adapter.subscriptions.add(subscriptions);
    itemView.setOnClickListener(new DispatchingClickListener2(this, 5, null));
  }

  final void bindLook(Context context, FilterStackProto look) {
    bindBasics(look);
    LookAdapter adapter = this.adapter;
    // The current look uses an empty list, the last-edit look uses the adapter's recent looks, and
    // any other look loads its data through LookDataLoader mode 5.
    RxSingle source = adapter.currentLook.equals(look) ? RxSingle.just(LookAdapter.EMPTY) : adapter.lastEditLook.equals(look) ? RxSingle.just(adapter.recentLooks) : RxSingle.fromCallable(new LookDataLoader(context, look, 5));
    DisposableBag subscriptions = this.subscriptions;
    RxSingle mappedResult = source.mapResult(new MappingFunction(1));
    MultiplexConsumer onLook = new MultiplexConsumer(this, 3);
    // Passes the mapped result to the holder before the stream continues. Mode 1 of
    // ActionDispatcher then turns it into the card storage's image stream, which is run on a
    // worker and delivered to the icon view on the main thread.
    RxSingle afterLook = new PeekingSingle(mappedResult, onLook);
    RxConsumer singleHook = Checks.singleHook;
    RxSingle mapped = afterLook.map(new MappingFunction(0));
    CardStorage cardsData = this.adapter.cardsData;
    ActionDispatcher dispatcher = new ActionDispatcher(cardsData, 1);
    RxObservable observable = new FlatMapObservable(mapped, dispatcher);
    RxConsumer observableHook = Checks.observableHook;
    RxObservable forMain = observable.subscribeOn(IoScheduler.worker()).observeOn(AndroidScheduler.mainThread());
    ImageView sink = this.iconView;
    subscriptions.add(forMain.subscribe(new MultiplexConsumer(sink, 4)));
    // Sets the analytics code to match which of the three kinds of look was bound.
    if (look.equals(this.adapter.currentLook)) {
      iconRes = EventCodes.CURRENT_LOOK;
      return;
    }
    if (look.equals(this.adapter.lastEditLook)) {
      iconRes = EventCodes.LAST_EDIT_LOOK;
      return;
    }
    iconRes = EventCodes.BUILTIN_LOOK;
  }

  final void bindBasics(FilterStackProto look) {
    // Clearing first disposes loads started for the previous look bound to this recycled view.
    subscriptions.clear();
    this.currentLabel = look.name;
    items = null;
    // Block until the current search query is known.
    BlockingWaiter latch = new BlockingWaiter();
    adapter.searchQuery.subscribeWith(latch);
    if (latch.getCount() != 0L) {
      try {
        boolean blockingFlag = Checks.blockingFlag;
        latch.await();
      } catch (InterruptedException e) {
        latch.dispose();
        throw RuntimeExceptionPropagator.wrap(e);
      }
    }
    Throwable error = latch.error;
    if (error != null) {
      throw RuntimeExceptionPropagator.wrap(error);
    }
    Object result = latch.value;
    // Throws if the subject produced no value.
    if (result == null) {
      throw new NoSuchElementException();
    }
    // The row is selected when the look's name exactly equals the current query.
    setSelectedState(((String) result).equals(this.currentLabel));
    titleView.setText(look.label);
    // Uses look.colorOverlay as the placeholder color only when version bit 8 is set; otherwise a fixed
    // color.
    int color = (look.version & 8) != 0 ? look.colorOverlay : -421469984;
    iconView.setImageDrawable(new ColorDrawable(color));
  }

  public final void setSelectedState(boolean selected) {
    itemView.setSelected(selected);
  }
}
