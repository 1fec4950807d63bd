// Stands in for the reactive-streams runtime, under the names the code uses: flattenAsObservable.
package unnamed;

/** Sends the items of each Iterable that source emits, one by one. */
public final class ListObservable extends RxObservable {
    private final RxObservable items;

    public ListObservable(RxObservableSource source) {
        items = of(source).merge(list -> new IterableSource((Iterable) list));
    }

    @Override
    protected void subscribeActual(RxObserver observer) {
        items.subscribe(observer);
    }
}
