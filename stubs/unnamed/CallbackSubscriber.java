// Stands in for the reactive-streams runtime, under the names the code uses: a LambdaSubscriber.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The last stage of subscribe(consumers): values to onNext, the error to onError (or reported as
 * unhandled), completion to onComplete. Disposed, or once terminated, it calls nothing more.
 */
public final class CallbackSubscriber extends AtomicReference<Object>
        implements RxObserver, CardSubscription {
    private final Consumer onNext;
    private final Consumer onError;
    private final Action onComplete;
    private final Consumer onSubscribe;

    /** onSubscribe, if given, receives the upstream subscription. */
    public CallbackSubscriber(Consumer onNext, Consumer onError, Consumer onSubscribe) {
        this(onNext, onError, null, onSubscribe);
    }

    CallbackSubscriber(Consumer onNext, Consumer onError, Action onComplete, Consumer onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void onSubscribe(CardSubscription subscription) {
        if (Disposables.replace(this, subscription) && onSubscribe != null) {
            try {
                onSubscribe.accept(subscription);
            } catch (Throwable error) {
                subscription.dispose();
                onError(error);
            }
        }
    }

    @Override
    public void onNext(Object value) {
        if (isDisposed() || onNext == null) {
            return;
        }
        try {
            onNext.accept(value);
        } catch (Throwable error) {
            dispose();
            deliver(error);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (getAndSet(Disposables.DISPOSED) != Disposables.DISPOSED) {
            deliver(error);
        }
    }

    @Override
    public void onComplete() {
        if (getAndSet(Disposables.DISPOSED) != Disposables.DISPOSED && onComplete != null) {
            try {
                onComplete.run();
            } catch (Throwable error) {
                DefaultConsumers.report(error);
            }
        }
    }

    private void deliver(Throwable error) {
        try {
            (onError != null ? onError : DefaultConsumers.ON_ERROR).accept(error);
        } catch (Throwable failure) {
            DefaultConsumers.report(failure);
        }
    }

    @Override
    public void dispose() {
        Disposables.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == Disposables.DISPOSED;
    }
}
