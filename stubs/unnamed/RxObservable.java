// Stands in for the reactive-streams runtime, under the names the code uses: an Observable with the
// operators the code calls. Single, Maybe, Completable and Flowable (RxSingle, RxMaybe,
// RxCompletable, RxStream) are views of the same push protocol.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A source of values. Each operator puts a Relay between its source and its observer, so disposing
 * the last stage disposes every stage above it, and a disposed stage passes nothing on.
 */
public abstract class RxObservable implements RxObservableSource {

    /** Starts one subscription: the observer gets onSubscribe, then the signals. */
    protected abstract void subscribeActual(RxObserver observer);

    @Override
    public final void subscribe(RxObserver observer) {
        RxPreconditions.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    public final CardSubscription subscribe() {
        return subscribe(null, null);
    }

    public final CardSubscription subscribe(Consumer onNext) {
        return subscribe(onNext, null);
    }

    /** Values go to onNext and an error to onError; without onError it is reported as unhandled. */
    public final CardSubscription subscribe(Consumer onNext, Consumer onError) {
        return subscribeWith(new CallbackSubscriber(onNext, onError, null));
    }

    public final CardSubscription forEach(Consumer onNext) {
        return subscribe(onNext);
    }

    public final <T extends RxObserver> T subscribeWith(T observer) {
        subscribe(observer);
        return observer;
    }

    public static RxObservable just(Object value) {
        return new IterableSource(Collections.singletonList(value));
    }

    public static RxObservable empty() {
        return new IterableSource(Collections.emptyList());
    }

    public static RxObservable fromArray(Object... values) {
        return new IterableSource(Arrays.asList(values));
    }

    public static RxObservable error(Throwable error) {
        RxPreconditions.requireNonNull(error, "error is null");
        return of(observer -> start(observer).onError(error));
    }

    /** Calls callable for each subscriber and sends its result, or what it throws as the error. */
    public static RxObservable fromCallable(Callable callable) {
        return of(observer -> {
            Relay relay = start(observer);
            Object value;
            try {
                value = callable.call();
            } catch (Throwable error) {
                relay.onError(error);
                return;
            }
            relay.onNext(value);
            relay.onComplete();
        });
    }

    /** Sends combiner(a, b) of the latest values once both sources have sent one. */
    public static RxObservable combineLatest(
            RxObservableSource first, RxObservableSource second, RxBiFunction combiner) {
        return of(observer -> {
            DisposableBag inner = new DisposableBag();
            observer.onSubscribe(inner);
            Object[] latest = new Object[2];
            boolean[] has = new boolean[2];
            int[] active = {2};
            RxObservableSource[] sources = {first, second};
            for (int i = 0; i < 2; i++) {
                int index = i;
                sources[i].subscribe(new RxObserver() {
                    @Override
                    public void onSubscribe(CardSubscription subscription) {
                        inner.add(subscription);
                    }

                    @Override
                    public void onNext(Object value) {
                        synchronized (latest) {
                            if (inner.isDisposed()) {
                                return;
                            }
                            latest[index] = value;
                            has[index] = true;
                            if (!has[0] || !has[1]) {
                                return;
                            }
                            Object combined;
                            try {
                                combined = combiner.apply(latest[0], latest[1]);
                            } catch (Throwable error) {
                                inner.dispose();
                                observer.onError(error);
                                return;
                            }
                            observer.onNext(combined);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        synchronized (latest) {
                            if (!inner.isDisposed()) {
                                inner.dispose();
                                observer.onError(error);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        synchronized (latest) {
                            // A source that ends without a value ends the combination too.
                            if (!inner.isDisposed() && (!has[index] || --active[0] == 0)) {
                                inner.dispose();
                                observer.onComplete();
                            }
                        }
                    }
                });
            }
        });
    }

    public RxObservable map(RxConsumer mapper) {
        return new MappedSource(this, mapper);
    }

    /** On error, sends what mapper makes of the error, then completes (onErrorReturn). */
    public final RxObservable onErrorReturn(RxConsumer mapper) {
        return lift(observer -> new Relay(observer) {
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
        });
    }

    public final RxObservable filter(RxPredicate predicate) {
        return lift(observer -> new Relay(observer) {
            @Override
            public void onNext(Object value) {
                if (isDisposed()) {
                    return;
                }
                boolean pass;
                try {
                    pass = predicate.test(value);
                } catch (Throwable error) {
                    fail(error);
                    return;
                }
                if (pass) {
                    downstream.onNext(value);
                }
            }
        });
    }

    /** Keeps the values that are instances of type. */
    public final RxObservable ofType(Class type) {
        return filter(type::isInstance);
    }

    /** Drops a value equal to the one before it. */
    public final RxObservable distinctUntilChanged() {
        return lift(observer -> new Relay(observer) {
            private Object last;
            private boolean hasLast;

            @Override
            public void onNext(Object value) {
                if (hasLast && Objects.equals(last, value)) {
                    return;
                }
                last = value;
                hasLast = true;
                super.onNext(value);
            }
        });
    }

    /** Sends this source's values, then those of next once this one completes. */
    public final RxObservable concatWith(RxObservableSource next) {
        return lift(observer -> new Relay(observer) {
            private boolean second;

            @Override
            public void onComplete() {
                if (second || isDisposed()) {
                    super.onComplete();
                    return;
                }
                second = true;
                next.subscribe(this);
            }
        });
    }

    /** Collects every value into one list, sent on completion. */
    public final RxSingle toList() {
        return new RxSingle(lift(observer -> new Relay(observer) {
            private final List<Object> items = new ArrayList<>();

            @Override
            public void onNext(Object value) {
                items.add(value);
            }

            @Override
            public void onComplete() {
                if (!isDisposed()) {
                    downstream.onNext(items);
                    downstream.onComplete();
                }
            }
        }));
    }

    /** The first value, or nothing if the source completes empty. */
    public final RxMaybe firstElement() {
        return new RxMaybe(first(false));
    }

    /** The first value, or NoSuchElementException if the source completes empty. */
    public final RxSingle firstOrError() {
        return new RxSingle(first(true));
    }

    private RxObservable first(boolean required) {
        return lift(observer -> new Relay(observer) {
            @Override
            public void onNext(Object value) {
                if (!isDisposed()) {
                    dispose();
                    downstream.onNext(value);
                    downstream.onComplete();
                }
            }

            @Override
            public void onComplete() {
                if (required) {
                    fail(new java.util.NoSuchElementException());
                } else {
                    super.onComplete();
                }
            }
        });
    }

    /** Subscribes to this source from a task on scheduler. */
    public RxObservable subscribeOn(RxScheduler scheduler) {
        RxPreconditions.requireNonNull(scheduler, "scheduler is null");
        return of(observer -> {
            Relay relay = start(observer);
            scheduler.schedule(() -> {
                if (!relay.isDisposed()) {
                    subscribe(relay);
                }
            }, 0L, TimeUnit.MILLISECONDS);
        });
    }

    /** Delivers every signal on scheduler, in order. */
    public RxObservable observeOn(RxScheduler scheduler) {
        RxPreconditions.requireNonNull(scheduler, "scheduler is null");
        return lift(observer -> new Scheduled(observer, scheduler, 0L, TimeUnit.MILLISECONDS));
    }

    /** Maps each value to a source and sends the values of all of them as they come. */
    final RxObservable merge(RxConsumer mapper) {
        return lift(observer -> new Merge(observer, mapper));
    }

    /** Builds the stage stage makes for each observer on top of this source. */
    final RxObservable lift(Stage stage) {
        return relay(this, stage);
    }

    static RxObservable relay(RxObservableSource source, Stage stage) {
        return of(observer -> {
            Relay relay = stage.make(observer);
            observer.onSubscribe(relay);
            if (!relay.isDisposed()) {
                source.subscribe(relay);
            }
        });
    }

    static RxObservable of(RxObservableSource source) {
        return new RxObservable() {
            @Override
            protected void subscribeActual(RxObserver observer) {
                source.subscribe(observer);
            }
        };
    }

    /** Gives observer a Relay to send through, so a dispose stops the sending at once. */
    static Relay start(RxObserver observer) {
        Relay relay = new Relay(observer);
        observer.onSubscribe(relay);
        return relay;
    }

    /** Makes the stage between a source and one observer. */
    interface Stage {
        Relay make(RxObserver downstream);
    }

    /**
     * One stage: forwards signals downstream until disposed. It keeps its upstream subscription
     * as its value, so disposing it disposes the upstream too.
     */
    static class Relay extends AtomicReference<Object> implements RxObserver, CardSubscription {
        final RxObserver downstream;

        Relay(RxObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(CardSubscription upstream) {
            Disposables.replace(this, upstream);
        }

        @Override
        public void onNext(Object value) {
            if (!isDisposed()) {
                downstream.onNext(value);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (!isDisposed()) {
                downstream.onError(error);
            }
        }

        @Override
        public void onComplete() {
            if (!isDisposed()) {
                downstream.onComplete();
            }
        }

        /** Stops the upstream and sends error on. */
        final void fail(Throwable error) {
            if (!isDisposed()) {
                dispose();
                downstream.onError(error);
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

    /**
     * Delivers signals on a scheduler after a delay, one at a time and in arrival order: each
     * signal is queued and schedules one task, and each task run releases one queued signal.
     */
    static final class Scheduled extends Relay implements Runnable {
        private static final Object NULL = new Object();
        private static final Object COMPLETE = new Object();

        private final RxScheduler scheduler;
        private final long delay;
        private final TimeUnit unit;
        private final Queue<Object> queue = new ConcurrentLinkedQueue<>();
        private final AtomicInteger released = new AtomicInteger();

        Scheduled(RxObserver downstream, RxScheduler scheduler, long delay, TimeUnit unit) {
            super(downstream);
            this.scheduler = scheduler;
            this.delay = delay;
            this.unit = unit;
        }

        @Override
        public void onNext(Object value) {
            post(value == null ? NULL : value);
        }

        @Override
        public void onError(Throwable error) {
            post(new Throwable[] {error});
        }

        @Override
        public void onComplete() {
            post(COMPLETE);
        }

        private void post(Object signal) {
            if (!isDisposed()) {
                queue.offer(signal);
                scheduler.schedule(this, delay, unit);
            }
        }

        @Override
        public void run() {
            if (released.getAndIncrement() != 0) {
                return;
            }
            int count = 1;
            do {
                for (int i = 0; i < count; i++) {
                    Object signal = queue.poll();
                    if (isDisposed()) {
                        queue.clear();
                        return;
                    }
                    if (signal == COMPLETE) {
                        downstream.onComplete();
                    } else if (signal instanceof Throwable[]) {
                        downstream.onError(((Throwable[]) signal)[0]);
                    } else {
                        downstream.onNext(signal == NULL ? null : signal);
                    }
                }
                count = released.addAndGet(-count);
            } while (count != 0);
        }
    }

    /** flatMap: every inner source runs at once, and the result ends when all of them have. */
    static final class Merge extends Relay {
        private final RxConsumer mapper;
        private final DisposableBag inners = new DisposableBag();
        private int active = 1;

        Merge(RxObserver downstream, RxConsumer mapper) {
            super(downstream);
            this.mapper = mapper;
        }

        @Override
        public void onNext(Object value) {
            if (isDisposed()) {
                return;
            }
            RxObservableSource inner;
            try {
                inner = (RxObservableSource) RxPreconditions.requireNonNull(
                        mapper.apply(value), "The mapper returned a null source");
            } catch (Throwable error) {
                onError(error);
                return;
            }
            synchronized (this) {
                active++;
            }
            inner.subscribe(new RxObserver() {
                @Override
                public void onSubscribe(CardSubscription subscription) {
                    inners.add(subscription);
                }

                @Override
                public void onNext(Object item) {
                    synchronized (Merge.this) {
                        if (!isDisposed()) {
                            downstream.onNext(item);
                        }
                    }
                }

                @Override
                public void onError(Throwable error) {
                    Merge.this.onError(error);
                }

                @Override
                public void onComplete() {
                    Merge.this.onComplete();
                }
            });
        }

        @Override
        public synchronized void onError(Throwable error) {
            fail(error);
        }

        @Override
        public synchronized void onComplete() {
            if (--active == 0) {
                super.onComplete();
            }
        }

        @Override
        public void dispose() {
            super.dispose();
            inners.dispose();
        }
    }
}
