// Stands in for the reactive-streams runtime, under the names the code uses: Observable zip.
package unnamed;

import java.util.LinkedList;

/**
 * Pairs the sources' values by position: once each source has sent its n-th value, zipper gets
 * them as an Object[] and its result is sent. Ends when a finished source has nothing left to pair.
 */
public final class CombinedObservable extends RxObservable {
    private final RxObservableSource[] sources;
    private final RxConsumer zipper;

    /**
     * bufferSize is checked here but otherwise ignored, and each source's queue is an unbounded
     * list; RxJava uses bufferSize to size the chunks of each source's queue.
     */
    public CombinedObservable(RxObservableSource[] sources, RxConsumer zipper, int bufferSize) {
        RxPreconditions.verifyPositive(bufferSize, "bufferSize");
        this.sources = sources;
        this.zipper = zipper;
    }

    @Override
    protected void subscribeActual(RxObserver observer) {
        Zip zip = new Zip(observer, sources.length);
        observer.onSubscribe(zip.inner);
        zip.drain();
        for (int i = 0; i < sources.length && !zip.inner.isDisposed(); i++) {
            int index = i;
            sources[i].subscribe(new RxObserver() {
                @Override
                public void onSubscribe(CardSubscription subscription) {
                    zip.inner.add(subscription);
                }

                @Override
                public void onNext(Object value) {
                    synchronized (zip) {
                        zip.queues[index].add(value);
                        zip.drain();
                    }
                }

                @Override
                public void onError(Throwable error) {
                    synchronized (zip) {
                        if (!zip.inner.isDisposed()) {
                            zip.inner.dispose();
                            observer.onError(error);
                        }
                    }
                }

                @Override
                public void onComplete() {
                    synchronized (zip) {
                        zip.done[index] = true;
                        zip.drain();
                    }
                }
            });
        }
    }

    /** The state of one subscription. */
    private final class Zip {
        final DisposableBag inner = new DisposableBag();
        final LinkedList<Object>[] queues;
        final boolean[] done;
        private final RxObserver observer;

        @SuppressWarnings("unchecked")
        Zip(RxObserver observer, int count) {
            this.observer = observer;
            queues = new LinkedList[count];
            for (int i = 0; i < count; i++) {
                queues[i] = new LinkedList<>();
            }
            done = new boolean[count];
        }

        synchronized void drain() {
            while (!inner.isDisposed()) {
                for (int i = 0; i < queues.length; i++) {
                    if (queues[i].isEmpty()) {
                        if (done[i]) {
                            inner.dispose();
                            observer.onComplete();
                        }
                        return;
                    }
                }
                Object[] row = new Object[queues.length];
                for (int i = 0; i < row.length; i++) {
                    row[i] = queues[i].poll();
                }
                Object zipped;
                try {
                    // A null result from zipper is passed on to onNext as is in this stub, unlike
                    // RxJava, which ends the stream with a NullPointerException.
                    zipped = zipper.apply(row);
                } catch (Throwable error) {
                    inner.dispose();
                    observer.onError(error);
                    return;
                }
                observer.onNext(zipped);
            }
        }
    }
}
