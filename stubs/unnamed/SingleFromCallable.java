// Stands in for the reactive-streams runtime, under the names the code uses: Single.fromCallable.
package unnamed;

import java.util.concurrent.Callable;

/** Calls callable for each subscriber; its result is the value, what it throws the error. */
public final class SingleFromCallable extends RxSingle {
    public SingleFromCallable(Callable callable) {
        super(RxObservable.fromCallable(callable));
    }
}
