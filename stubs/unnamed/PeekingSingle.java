// Stands in for the reactive-streams runtime, under the names the code uses: Single doOnSuccess.
package unnamed;

/** Gives the value to onSuccess first, then passes it on; if onSuccess throws, that is the error. */
public final class PeekingSingle extends RxSingle {
    public PeekingSingle(RxSingle source, Consumer onSuccess) {
        super(source.lift(observer -> new Relay(observer) {
            @Override
            public void onNext(Object value) {
                if (isDisposed()) {
                    return;
                }
                try {
                    onSuccess.accept(value);
                } catch (Throwable error) {
                    fail(error);
                    return;
                }
                downstream.onNext(value);
            }
        }));
    }
}
