// Stands in for the reactive-streams runtime, under the names the code uses: a Maybe (also used
// where the code wants a Completable).
package unnamed;

/** A source of at most one value; completion alone is its usual outcome. */
public class RxMaybe extends RxObservable {
    private final RxObservableSource source;

    protected RxMaybe(RxObservableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(RxObserver observer) {
        source.subscribe(observer);
    }

    /** Runs action for each subscriber, then completes, or sends what it throws. */
    public static RxMaybe fromAction(Action action) {
        return new RxMaybe(observer -> {
            Relay relay = start(observer);
            try {
                action.run();
            } catch (Throwable error) {
                relay.onError(error);
                return;
            }
            relay.onComplete();
        });
    }

    public static RxMaybe empty() {
        return new RxMaybe(RxObservable.empty());
    }

    public static RxMaybe error(Throwable error) {
        return new RxMaybe(RxObservable.error(error));
    }

    /** Turns an error into completion. */
    public RxMaybe onErrorComplete() {
        return new RxMaybe(lift(observer -> new Relay(observer) {
            @Override
            public void onError(Throwable error) {
                onComplete();
            }
        }));
    }

    /** Runs onComplete on completion and gives an error to onError; a value is ignored. */
    public CardSubscription subscribe(Action onComplete, Consumer onError) {
        return subscribeWith(new CallbackSubscriber(null, onError, onComplete, null));
    }

    @Override
    public RxMaybe subscribeOn(RxScheduler scheduler) {
        return new RxMaybe(super.subscribeOn(scheduler));
    }

    @Override
    public RxMaybe observeOn(RxScheduler scheduler) {
        return new RxMaybe(super.observeOn(scheduler));
    }
}
