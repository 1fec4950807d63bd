/*
 * Checks three behaviours of the reactive types under Robolectric. Values made on an io thread
 * reach the subscriber only after the main looper is idled. An exception thrown by a callable or
 * by a mapper reaches the error consumer and stops the values. A disposed subscription gets
 * nothing more, not even an item already queued on the main looper. Each test builds its chain,
 * runs the main looper by hand with ShadowLooper.idleMainLooper, and then checks the lists the
 * callbacks filled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The reactive runtime's promises: delivery on the scheduler asked for, errors, dispose. */
@RunWith(RobolectricTestRunner.class)
public class RxRuntimeTest {

    @Test
    public void chainMadeInBackgroundIsDeliveredOnMainLooper() throws Exception {
        // Synchronized because the mapper adds to it from an io thread while the test thread polls
        // its size.
        List<Thread> producers = Collections.synchronizedList(new ArrayList<>());
        // values and onMain are filled only by the subscriber, which runs when the test idles the
        // main looper.
        List<Object> values = new ArrayList<>();
        List<Boolean> onMain = new ArrayList<>();
        RxObservable.fromArray(1, 2, 3)
                .map(value -> {
                    producers.add(Thread.currentThread());
                    return (Integer) value * 10;
                })
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidScheduler.mainThread())
                .subscribe(value -> {
                    onMain.add(Looper.myLooper() == Looper.getMainLooper());
                    values.add(value);
                });
        // Polls at most 500 times, 10 ms apart, so about five seconds, and stops early once all
        // three items have passed the mapper.
        for (int i = 0; i < 500 && producers.size() < 3; i++) {
            Thread.sleep(10);
        }
        // An extra wait gives any delivery that skipped the main looper time to appear before the
        // emptiness check.
        Thread.sleep(50);
        // Made on an io thread, but nothing arrives until the main looper runs.
        assertFalse(producers.contains(Looper.getMainLooper().getThread()));
        assertTrue(values.isEmpty());
        // Runs the tasks that observeOn posted, delivering 10, 20 and 30 in that order.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(10, 20, 30), values);
        assertEquals(Arrays.asList(true, true, true), onMain);
    }

    @Test
    public void errorReachesTheErrorConsumer() {
        List<Object> values = new ArrayList<>();
        List<Object> errors = new ArrayList<>();
        IOException failure = new IOException("read failed");
        // The same IOException instance must reach the error consumer, since an exception's equals
        // compares identity and a wrapper would fail the check.
        RxSingle.fromCallable(() -> {
            throw failure;
        }).map(value -> value).observeOn(AndroidScheduler.mainThread()).subscribe(values::add, errors::add);
        // observeOn posts the error to the main looper, so it lands only after idling.
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList(failure), errors);

        // What a mapper throws is an error too, and ends the values.
        IllegalStateException thrown = new IllegalStateException();
        // Without observeOn the error arrives during subscribe, so it can be checked at once.
        // values stays empty, so neither 1 nor 2 is delivered.
        RxObservable.fromArray(1, 2).map(value -> {
            throw thrown;
        }).subscribe(values::add, errors::add);
        assertEquals(Arrays.asList(failure, thrown), errors);
        assertTrue(values.isEmpty());
    }

    @Test
    public void disposedSubscriptionGetsNothingMore() {
        EventSubject subject = EventSubject.create();
        List<Object> values = new ArrayList<>();
        CardSubscription subscription =
                subject.observeOn(AndroidScheduler.mainThread()).subscribe(values::add);
        // This item is posted to the main looper but has not run yet when dispose is called.
        subject.onNext("queued");
        subscription.dispose();
        subject.onNext("late");
        ShadowLooper.idleMainLooper();
        assertTrue(subscription.isDisposed());
        assertTrue(values.isEmpty());
        // subscribers holds an array of SubjectSubscription, and a length of zero shows that
        // dispose removed the subscriber from the subject rather than only muting it.
        assertEquals(0, ((SubjectSubscription[]) subject.subscribers.get()).length);

        // The callers' ways: a bag, and Disposables.dispose on the subscription's reference.
        DisposableBag bag = new DisposableBag();
        bag.add(subject.subscribe(values::add));
        CardSubscription direct = subject.subscribe(values::add);
        subject.onNext("both");
        // Clearing the bag disposes what it holds, so "none" later reaches neither subscriber.
        bag.clear();
        // The raw cast passes the subscription in the AtomicReference form that
        // Disposables.dispose takes.
        Disposables.dispose((AtomicReference) direct);
        subject.onNext("none");
        // "both" appears twice, once per live subscriber.
        assertEquals(Arrays.asList("both", "both"), values);
    }
}
