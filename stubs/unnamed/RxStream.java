// Stands in for the reactive-streams runtime, under the names the code uses: a Flowable. Demand is
// unbounded here, so it pushes like an observable.
package unnamed;

public class RxStream extends RxObservable {
    private final RxObservableSource source;

    protected RxStream(RxObservableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(RxObserver observer) {
        source.subscribe(observer);
    }

    @Override
    public RxStream observeOn(RxScheduler scheduler) {
        return new RxStream(super.observeOn(scheduler));
    }
}
