// Stands in for the reactive-streams runtime, under the names the code uses: a subject's per-subscriber
// disposable.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Links one subscriber to a subject; disposing it removes the subscriber. */
public final class SubjectSubscription extends AtomicBoolean implements CardSubscription {
    private final RxObserver observer;
    private final RxSubject subject;

    SubjectSubscription(RxObserver observer, RxSubject subject) {
        this.observer = observer;
        this.subject = subject;
    }

    void onNext(Object value) {
        if (!get()) {
            observer.onNext(value);
        }
    }

    /** Sends the error, or completion when error is null. */
    void end(Throwable error) {
        if (!get()) {
            if (error != null) {
                observer.onError(error);
            } else {
                observer.onComplete();
            }
        }
    }

    @Override
    public void dispose() {
        if (compareAndSet(false, true)) {
            subject.remove(this);
        }
    }

    @Override
    public boolean isDisposed() {
        return get();
    }
}
