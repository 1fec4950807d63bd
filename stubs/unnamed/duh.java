// Stands in for the reactive-streams runtime: the single-value observer under its rewritten name
// (b = onSubscribe, c = onSuccess, cB = onError).
package unnamed;

public interface duh extends RxObserver {
    void b(CardSubscription subscription);

    void c(Object value);

    void cB(Throwable error);

    @Override
    default void onSubscribe(CardSubscription subscription) {
        b(subscription);
    }

    @Override
    default void onNext(Object value) {
        c(value);
    }

    @Override
    default void onError(Throwable error) {
        cB(error);
    }

    @Override
    default void onComplete() {
    }
}
