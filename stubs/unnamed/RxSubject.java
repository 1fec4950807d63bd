// Stands in for the reactive-streams runtime, under the names the code uses: a Subject.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An observer that is also a source: what it receives goes to every current subscriber. Signals
 * and subscriptions are handled one at a time, so each subscriber sees them in order.
 */
public abstract class RxSubject extends RxObservable implements RxObserver {
    private static final SubjectSubscription[] NONE = new SubjectSubscription[0];

    /** The current subscribers, a SubjectSubscription[] replaced on every change. */
    public final AtomicReference subscribers = new AtomicReference(NONE);
    /** Null while open; then the error, or this subject itself once completed. */
    private Object terminal;

    /** Keeps value for later subscribers; a plain subject keeps nothing. */
    void retain(Object value) {
    }

    /** Sends the kept values to a new subscriber. */
    void replay(SubjectSubscription subscriber) {
    }

    @Override
    protected void subscribeActual(RxObserver observer) {
        SubjectSubscription subscription = new SubjectSubscription(observer, this);
        observer.onSubscribe(subscription);
        synchronized (this) {
            if (subscription.isDisposed()) {
                return;
            }
            replay(subscription);
            if (terminal == null) {
                SubjectSubscription[] old = (SubjectSubscription[]) subscribers.get();
                SubjectSubscription[] next = new SubjectSubscription[old.length + 1];
                System.arraycopy(old, 0, next, 0, old.length);
                next[old.length] = subscription;
                subscribers.set(next);
            } else {
                subscription.end(terminal instanceof Throwable ? (Throwable) terminal : null);
            }
        }
    }

    synchronized void remove(SubjectSubscription subscription) {
        SubjectSubscription[] old = (SubjectSubscription[]) subscribers.get();
        for (int i = 0; i < old.length; i++) {
            if (old[i] == subscription) {
                SubjectSubscription[] next = new SubjectSubscription[old.length - 1];
                System.arraycopy(old, 0, next, 0, i);
                System.arraycopy(old, i + 1, next, i, old.length - i - 1);
                subscribers.set(next);
                return;
            }
        }
    }

    @Override
    public synchronized void onSubscribe(CardSubscription subscription) {
        if (terminal != null) {
            subscription.dispose();
        }
    }

    @Override
    public synchronized void onNext(Object value) {
        if (terminal != null) {
            return;
        }
        retain(value);
        for (SubjectSubscription subscription : (SubjectSubscription[]) subscribers.get()) {
            subscription.onNext(value);
        }
    }

    @Override
    public void onError(Throwable error) {
        terminate(RxPreconditions.requireNonNull(error, "error is null"));
    }

    @Override
    public void onComplete() {
        terminate(this);
    }

    private synchronized void terminate(Object end) {
        if (terminal != null) {
            return;
        }
        terminal = end;
        SubjectSubscription[] old = (SubjectSubscription[]) subscribers.getAndSet(NONE);
        for (SubjectSubscription subscription : old) {
            subscription.end(end instanceof Throwable ? (Throwable) end : null);
        }
    }

    public final void emit(Object value) {
        onNext(value);
    }

    public final void complete() {
        onComplete();
    }
}
