/*
 * A single mapping function whose behavior is fixed by the mode given at construction; apply casts
 * its input to the type that mode expects, so a mismatched input throws ClassCastException. The
 * modes collect a filtered list synchronously, turn errors into empty lists or status objects,
 * extract fields, analyze bitmaps and delay a stream on the IO scheduler. Any mode outside 0 to 13
 * falls to the default, which treats the input as an error.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.libraries.snapseed.core.NativeCore;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class MappingFunction implements RxConsumer {
    private final int mode;

    public MappingFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object input) {
        switch (mode) {
            case 0:
                {
                    List source = (List) input;
                    int itemType = LookViewHolder.ITEM_TYPE;
                    RxPreconditions.checkNotNull(source, "source is null");
                    RxObservable observable = new IterableSource(source);
                    RxConsumer consumer = Checks.observableHook;

                    // The list is filtered with FilterPredicate(1), gathered into one list and
                    // waited for on the calling thread, so this mode blocks whichever thread calls
                    // it.
                    RxSingle single = observable.filter(new FilterPredicate(1)).toList();
                    BlockingWaiter waiter = new BlockingWaiter();

                    single.subscribe(waiter);

                    // Block until the single has delivered a value or an error
                    if (waiter.getCount() != 0L) {
                        // Reached only when subscribe did not finish synchronously.
                        try {
                            boolean blocking = Checks.blockingFlag;
                            waiter.await();
                        } catch (InterruptedException error) {
                            // On interrupt the waiter is marked cancelled and its upstream
                            // subscription disposed before the exception is rethrown unchecked.
                            waiter.cancelled = true;
                            CardSubscription active = waiter.subscription;
                            if (active != null) {
                                active.dispose();
                            }
                            throw RuntimeExceptionPropagator.wrap(error);
                        }
                    }

                    // An error from the pipeline is rethrown unchecked instead of being returned.
                    Throwable throwable = waiter.error;
                    if (throwable != null) {
                        throw RuntimeExceptionPropagator.wrap(throwable);
                    }

                    return (List) waiter.value;
                }
            case 1:
                {
                    // Any error maps to an empty list, so a failure reads as no items.
                    Throwable throwable = (Throwable) input;
                    return Collections.emptyList();
                }
            case 2:
                {
                    Throwable error = (Throwable) input;
                    return Collections.emptyList();
                }
            case 3:
                {
                    ValuePair pair = (ValuePair) input;
                    return (FilterResult) pair.first;
                }
            case 4:
                {
                    FilterResult result = (FilterResult) input;
                    return result.getImageSource();
                }
            case 5:
                {
                    Integer count = (Integer) input;
                    return count;
                }
            case 6:
                {
                    Integer value = (Integer) input;
                    // Zero completes empty; any other count becomes an error carrying it, e.g. 3
                    // gives an error holding ChangeCount(3).
                    return value.intValue() == 0 ? RxMaybe.empty() : RxMaybe.error(new ChangeCount(value.intValue()));
                }
            case 7:
                {
                    Throwable error = (Throwable) input;
                    CompleteStatus status = new CompleteStatus(error);
                    return status;
                }
            case 8:
                {
                    Bitmap bitmap = (Bitmap) input;
                    return MathUtils.analyzeBitmap(bitmap);
                }
            case 9:
                {
                    Bitmap bitmap = (Bitmap) input;
                    return MathUtils.analyzeBitmap(bitmap);
                }
            case 10:
                {
                    Bitmap bitmap = (Bitmap) input;
                    return ParamRegistry.INSTANCE.calculateAutoRotate(bitmap);
                }
            case 11:
                {
                    Bitmap bitmap = (Bitmap) input;
                    // Runs the native auto-tune calculation on whatever thread calls apply.
                    return NativeCore.calculateAutoTune(bitmap);
                }
            case 12:
                {
                    Integer value = (Integer) input;
                    int count = value.intValue();
                    // Only counts above zero map to true: 2 gives true, while 0 and -1 give false.
                    boolean isPositive = count > 0;
                    return isPositive;
                }
            case 13:
                {
                    RxStream flow = (RxStream) input;
                    TimeUnit unit = TimeUnit.SECONDS;
                    RxScheduler scheduler = IoScheduler.instance();

                    RxPreconditions.checkNotNull(unit, "unit is null");
                    RxPreconditions.checkNotNull(scheduler, "scheduler is null");

                    long delay = 1L;
                    // The stream is wrapped with a one-second delay on the IO scheduler; Math.max
                    // keeps the delay from going negative.
                    ObservableZipOperator zipped = new ObservableZipOperator(flow, Math.max(0L, delay), unit, scheduler);
                    RxConsumer consumer = Checks.streamHook;
                    return zipped;
                }
            default:
                {
                    Throwable throwable = (Throwable) input;
                    // The default mode maps an error to the shared CopyPasteCache.EMPTY_LIST.
                    return CopyPasteCache.EMPTY_LIST;
                }
        }
    }
}
