// Stands in for the reactive-streams runtime, under the names the code uses: Single zipArray.
package unnamed;

/** Waits for every single; zipper gets their values as an Object[] and its result is the value. */
public final class CombinedSingle extends RxSingle {
    public CombinedSingle(RxSingleSource[] sources, RxConsumer zipper) {
        super(new CombinedObservable(sources, zipper, 1));
    }
}
