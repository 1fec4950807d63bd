// Stands in for the reactive-streams runtime, under the names the code uses: Single flatMapObservable.
package unnamed;

/** Sends the values of the source that mapper returns for the single's value. */
public final class FlatMapObservable extends RxObservable {
    private final RxObservable flattened;

    public FlatMapObservable(RxSingle source, RxConsumer mapper) {
        flattened = source.merge(mapper);
    }

    @Override
    protected void subscribeActual(RxObserver observer) {
        flattened.subscribe(observer);
    }
}
