// Stands in for the reactive-streams runtime, under the names the code uses: a Single.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/** A source of exactly one value or an error: onNext then onComplete, or onError. */
public class RxSingle extends RxObservable implements RxSingleSource {
    private final RxObservableSource source;

    protected RxSingle(RxObservableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(RxObserver observer) {
        source.subscribe(observer);
    }

    public static RxSingle just(Object value) {
        return new RxSingle(RxObservable.just(value));
    }

    public static RxSingle error(Throwable error) {
        return new RxSingle(RxObservable.error(error));
    }

    public static RxSingle fromCallable(Callable callable) {
        return new SingleFromCallable(callable);
    }

    @Override
    public RxSingle map(RxConsumer mapper) {
        return new RxSingle(super.map(mapper));
    }

    /** On error, sends what mapper makes of the error instead (onErrorReturn). */
    public RxSingle mapResult(RxConsumer mapper) {
        return new RxSingle(lift(observer -> new Relay(observer) {
            @Override
            public void onError(Throwable error) {
                if (isDisposed()) {
                    return;
                }
                Object value;
                try {
                    value = mapper.apply(error);
                } catch (Throwable failure) {
                    downstream.onError(failure);
                    return;
                }
                downstream.onNext(value);
                downstream.onComplete();
            }
        }));
    }

    /** Continues with the single that mapper returns for the value. */
    public RxSingle flatMap(RxConsumer mapper) {
        return new RxSingle(merge(mapper));
    }

    /** On error, continues with the single that mapper returns for the error. */
    public RxSingle onErrorResumeNext(RxConsumer mapper) {
        return new RxSingle(lift(observer -> new Relay(observer) {
            private boolean resumed;

            @Override
            public void onError(Throwable error) {
                if (resumed || isDisposed()) {
                    super.onError(error);
                    return;
                }
                resumed = true;
                RxObservableSource next;
                try {
                    next = (RxObservableSource) mapper.apply(error);
                } catch (Throwable failure) {
                    downstream.onError(failure);
                    return;
                }
                next.subscribe(this);
            }
        }));
    }

    /** Runs the source once, on the first subscription, and gives its result to every subscriber. */
    public RxSingle cache() {
        PermissionSubject result = PermissionSubject.create();
        AtomicBoolean connected = new AtomicBoolean();
        return new RxSingle(observer -> {
            result.subscribe(observer);
            if (connected.compareAndSet(false, true)) {
                subscribe(result);
            }
        });
    }

    @Override
    public RxSingle subscribeOn(RxScheduler scheduler) {
        return new RxSingle(super.subscribeOn(scheduler));
    }

    @Override
    public RxSingle observeOn(RxScheduler scheduler) {
        return new RxSingle(super.observeOn(scheduler));
    }
}
