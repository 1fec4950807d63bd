// Stands in for the reactive-streams runtime, under the names the code uses: a Completable.
package unnamed;

/** A source that only completes or fails. */
public class RxCompletable extends RxObservable {
    private final RxObservableSource source;

    protected RxCompletable(RxObservableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(RxObserver observer) {
        source.subscribe(observer);
    }

    /** Completes when source completes, dropping its values; passes its error on. */
    public static RxCompletable from(RxObservableSource source) {
        return new RxCompletable(relay(source, observer -> new Relay(observer) {
            @Override
            public void onNext(Object value) {
            }
        }));
    }

    /** Once this completes, the result is next's value. */
    public RxSingle andThen(RxSingle next) {
        return new RxSingle(concatWith(next));
    }

    /** Once this completes, the result is next's values. */
    public RxObservable andThen(RxObservableSource next) {
        return concatWith(next);
    }
}
