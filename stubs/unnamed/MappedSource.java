// Stands in for the reactive-streams runtime, under the names the code uses: Observable map.
package unnamed;

/** Sends mapper's result for each value; if mapper throws, that is the error. */
public final class MappedSource extends RxObservable {
    private final RxObservable mapped;

    public MappedSource(RxObservableSource source, RxConsumer mapper) {
        RxPreconditions.requireNonNull(mapper, "mapper is null");
        mapped = relay(source, observer -> new Relay(observer) {
            @Override
            public void onNext(Object value) {
                if (isDisposed()) {
                    return;
                }
                Object result;
                try {
                    result = mapper.apply(value);
                } catch (Throwable error) {
                    fail(error);
                    return;
                }
                downstream.onNext(result);
            }
        });
    }

    @Override
    protected void subscribeActual(RxObserver observer) {
        mapped.subscribe(observer);
    }
}
