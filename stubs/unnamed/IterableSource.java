// Stands in for the reactive-streams runtime, under the names the code uses: Observable.fromIterable.
package unnamed;

/** Sends each item of items in order, then completes; stops as soon as it is disposed. */
public final class IterableSource extends RxObservable {
    private final Iterable items;

    public IterableSource(Iterable items) {
        this.items = (Iterable) RxPreconditions.requireNonNull(items, "source is null");
    }

    @Override
    protected void subscribeActual(RxObserver observer) {
        Relay relay = start(observer);
        try {
            for (Object item : items) {
                if (relay.isDisposed()) {
                    return;
                }
                relay.onNext(item);
            }
        } catch (Throwable error) {
            relay.onError(error);
            return;
        }
        relay.onComplete();
    }
}
