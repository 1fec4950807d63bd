// Stands in for the reactive-streams runtime, under the names the code uses: Observable.defer.
package unnamed;

import java.util.concurrent.Callable;

/** For each subscriber, calls supplier and subscribes to the source it returns. */
public final class BackgroundObservable extends RxObservable {
    private final Callable supplier;

    public BackgroundObservable(Callable supplier) {
        this.supplier = supplier;
    }

    @Override
    protected void subscribeActual(RxObserver observer) {
        RxObservableSource source;
        try {
            source = (RxObservableSource) RxPreconditions.requireNonNull(
                    supplier.call(), "The supplier returned a null source");
        } catch (Throwable error) {
            start(observer).onError(error);
            return;
        }
        source.subscribe(observer);
    }
}
