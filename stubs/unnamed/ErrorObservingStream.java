// Stands in for the reactive-streams runtime, under the names the code uses: Flowable doOnError.
package unnamed;

/** Gives an error to consumer first, then passes it on. */
public final class ErrorObservingStream extends RxStream {
    public ErrorObservingStream(RxStream source, Consumer consumer) {
        super(source.lift(observer -> new Relay(observer) {
            @Override
            public void onError(Throwable error) {
                if (isDisposed()) {
                    return;
                }
                try {
                    consumer.accept(error);
                } catch (Throwable failure) {
                    error = failure;
                }
                downstream.onError(error);
            }
        }));
    }
}
